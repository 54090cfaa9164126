/*
 * Menu tile click handler for MainActivity. It requires MyApplication.instance, counts the click
 * through registerClick, then sets the host's selectedAction to 9 and calls openSelectedScreen,
 * which acts on that value.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import daily.detail.wificonnectionanywhere.MyApplication;

public final class ConnectedDevicesTileListener implements View.OnClickListener {
    public final MainActivity menuActivity;

    public ConnectedDevicesTileListener(MainActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        // Objects.requireNonNull throws a NullPointerException when the instance is null, so the
        // click is then neither counted nor acted on.
        Objects.requireNonNull(MyApplication.instance);
        MyApplication.registerClick();
        // Action 9 is stored before openSelectedScreen is called, so that call sees it.
        this.menuActivity.selectedAction = 9;
        Objects.requireNonNull(MyApplication.instance);
        this.menuActivity.openSelectedScreen();
    }
}
