/*
 * Handles the Cancel button of the barcode screen's Wi-Fi settings dialog and only dismisses that
 * dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class WifiSettingsDialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public WifiSettingsDialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
