/*
 * Closes the location dialog given to the constructor when its button is tapped, and does nothing
 * else.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class ConnectLocationDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public ConnectLocationDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
