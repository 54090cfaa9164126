/*
 * Dismisses the dialog and leaves the Wi-Fi info screen open, unlike the close listener, which
 * also finishes the screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity;

public final class WifiInfoDismissListener implements View.OnClickListener {
    public final WifiInfoActivity activity;
    public final Dialog dialog;

    public WifiInfoDismissListener(WifiInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
