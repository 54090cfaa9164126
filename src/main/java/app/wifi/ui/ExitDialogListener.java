/*
 * Click handler that closes the AlertDialog supplied at construction; each further click just
 * calls dismiss on it again.
 */
package app.wifi.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ExitDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ExitDialogListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
