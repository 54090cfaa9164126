/*
 * Click listener that starts the system Wi-Fi settings screen from the BarcodeActivity through the
 * android.settings.WIFI_SETTINGS action, then dismisses the given AlertDialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import daily.detail.wificonnectionanywhere.activity.BarcodeActivity;

public final class WifiSettingsDialogOpenListener implements View.OnClickListener {
    public final BarcodeActivity activity;
    public final AlertDialog dialog;

    public WifiSettingsDialogOpenListener(BarcodeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        this.activity.startActivity(intent);
        // The dialog is dismissed only after startActivity returns, so if that call throws, the
        // dialog stays open.
        this.dialog.dismiss();
    }
}
