/*
 * Click handler that only dismisses the AlertDialog passed at construction and changes no other
 * state.
 */
package app.wifi.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class HelpDialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public HelpDialogCancelListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
