/*
 * Only dismisses the dialog it was built with and leaves the map screen unchanged.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class MapLocationDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public MapLocationDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
