/*
 * Handles the location tile. It checks that the application instance exists, counts the click,
 * stores action 8 on the host activity and then passes control to checkLocationPermission.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import daily.detail.wificonnectionanywhere.MyApplication;

public final class LocationTileListener implements View.OnClickListener {
    public final MainActivity menuActivity;

    public LocationTileListener(MainActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        // Objects.requireNonNull throws NullPointerException when the instance is unset, so the
        // click is not counted and no action is stored.
        Objects.requireNonNull(MyApplication.instance);
        MyApplication.registerClick();
        // Action 8, like 7, goes through checkLocationPermission before any screen opens.
        this.menuActivity.selectedAction = 8;
        Objects.requireNonNull(MyApplication.instance);
        this.menuActivity.checkLocationPermission();
    }
}
