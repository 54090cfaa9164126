package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog. No rating or store action happens.
 */
public final class RatingDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public RatingDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
