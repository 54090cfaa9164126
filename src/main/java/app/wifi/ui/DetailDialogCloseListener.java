/*
 * Click handler whose only action is dismissing the plain Dialog it was built with, whichever view
 * it is attached to.
 */
package app.wifi.ui;

import android.app.Dialog;
import android.view.View;

public final class DetailDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DetailDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
