/*
 * Dismisses the info dialog built by MapWifiListAdapter.showInfoDialog when its cancel button is
 * clicked, without opening the Wi-Fi settings screen.
 */
package app.wifi.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MapInfoDialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public MapInfoDialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
