package ui;

import android.app.Dialog;
import android.view.View;

/** "Cancel" button of the welcome screen's location dialog: closes the dialog only. */
public final class PermissionDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public PermissionDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
