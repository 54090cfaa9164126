/*
 * Click handler that dismisses the AlertDialog passed to its constructor each time the view it is
 * attached to is clicked.
 */
package app.wifi.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CloseDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CloseDialogListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
