/*
 * Sends the user from a location prompt dialog to the system location settings screen, then closes
 * that dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;

public final class ConnectLocationDialogSettingsListener implements View.OnClickListener {
    public final ConnectWifiActivity activity;
    public final Dialog dialog;

    public ConnectLocationDialogSettingsListener(ConnectWifiActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // The screen starts before the dialog is dismissed. No result is requested, so nothing
        // comes back to the activity.
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
