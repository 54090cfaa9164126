package app.wifi.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the adapter's help dialog, then dismisses the dialog it was given.
 */
public final class HelpDialogClickListener implements View.OnClickListener {
    public final WifiListAdapter owner;
    public final AlertDialog dialog;

    public HelpDialogClickListener(WifiListAdapter adapter, AlertDialog dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.showHelpDialog();
        dialog.dismiss();
    }
}
