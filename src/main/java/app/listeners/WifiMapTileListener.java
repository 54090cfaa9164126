/*
 * Handles a tile click: counts it through MyApplication.registerClick, stores action 7 on the held
 * MainActivity, then calls that activity's checkLocationPermission.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import daily.detail.wificonnectionanywhere.MyApplication;

public final class WifiMapTileListener implements View.OnClickListener {
    public final MainActivity menuActivity;

    public WifiMapTileListener(MainActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        // Throws NullPointerException if MyApplication.instance is still null, so no click is
        // counted.
        Objects.requireNonNull(MyApplication.instance);
        MyApplication.registerClick();
        // Action 7 goes through checkLocationPermission rather than openSelectedScreen, so the
        // permission check comes first.
        this.menuActivity.selectedAction = 7;
        Objects.requireNonNull(MyApplication.instance);
        this.menuActivity.checkLocationPermission();
    }
}
