/*
 * Back-button handler for the Wi-Fi info result screen that passes each click to the activity. It
 * stores only the activity given at construction and keeps no other state.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.WifiInfoResultActivity;

public final class WifiInfoResultBackClickListener implements View.OnClickListener {
    public final WifiInfoResultActivity activity;

    public WifiInfoResultBackClickListener(WifiInfoResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click goes to WifiInfoResultActivity.onBackPressedHook; nothing is refreshed here.
        this.activity.onBackPressedHook();
    }
}
