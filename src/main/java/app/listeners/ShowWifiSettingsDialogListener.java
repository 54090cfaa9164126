/*
 * Builds and shows a rounded Wi-Fi settings dialog on the barcode screen from an inflated layout.
 * It fills in the title and message and wires OK and Cancel to listeners that share the same
 * dialog instance.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.BarcodeActivity;

public final class ShowWifiSettingsDialogListener implements View.OnClickListener {
    public final BarcodeActivity activity;

    public ShowWifiSettingsDialogListener(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        BarcodeActivity barcodeActivity = activity;
        // The inflated layout must contain txtTitle, txtMessage, btnOk and btnCancel; otherwise
        // findViewById returns null and the calls below fail.
        View dialogView = LayoutInflater.from(barcodeActivity).inflate(R.layout.dialogsettingnew, null);

        AlertDialog settingDialog = new AlertDialog.Builder(barcodeActivity, R.style.round_corner).create();
        settingDialog.setView(dialogView);

        // Set title and message
        ((TextView) dialogView.findViewById(R.id.txtTitle)).setText(barcodeActivity.getString(R.string.open_wifi_setting));
        ((TextView) dialogView.findViewById(R.id.txtMessage)).setText(barcodeActivity.getString(R.string.wifi_setting));

        // Setup buttons
        Button btnOk = dialogView.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new WifiSettingsDialogOpenListener(barcodeActivity, settingDialog));
        settingDialog.show();

        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        // Wiring Cancel after the dialog is already showing still works, because a click is
        // handled later on the UI thread.
        btnCancel.setOnClickListener(new WifiSettingsDialogCancelListener(settingDialog));
        settingDialog.show();
    }
}
