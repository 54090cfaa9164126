/*
 * Tile handler for action 6. It checks the application instance, counts the click, stores the
 * action on the host activity and opens the screen for that action.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import daily.detail.wificonnectionanywhere.MyApplication;

public final class WifiInfoTileListener implements View.OnClickListener {
    public final MainActivity menuActivity;

    public WifiInfoTileListener(MainActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        // A null instance throws here, before the click is counted or the stored action changes.
        Objects.requireNonNull(MyApplication.instance);
        MyApplication.registerClick();
        // Action 6 is stored before openSelectedScreen is called, so that call sees the new
        // action.
        this.menuActivity.selectedAction = 6;
        Objects.requireNonNull(MyApplication.instance);
        this.menuActivity.openSelectedScreen();
    }
}
