/*
 * Generic button handler that only dismisses the dialog passed to its constructor; the settings
 * screen uses it as the notification dialog's cancel button.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
