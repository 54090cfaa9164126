package app.wifi.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it was given; no other state is cleared here.
 */
public final class ClearAndDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ClearAndDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
