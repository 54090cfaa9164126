/*
 * Finishes the Wi-Fi info screen and then dismisses the dialog shown over it, so one tap closes
 * both.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity;

public final class WifiInfoCloseListener implements View.OnClickListener {
    public final WifiInfoActivity activity;
    public final Dialog dialog;

    public WifiInfoCloseListener(WifiInfoActivity wifiInfoActivity, Dialog dialog2) {
        this.activity = wifiInfoActivity;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        this.dialog.dismiss();
    }
}
