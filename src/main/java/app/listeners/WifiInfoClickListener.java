/*
 * Click listener that calls the WifiInfoActivity's onBackPressedHook on any click, whichever view
 * it is attached to.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity;

public final class WifiInfoClickListener implements View.OnClickListener {
    public final WifiInfoActivity activity;

    public WifiInfoClickListener(WifiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressedHook();
    }
}
