package app.wifi.ui;

import android.view.View;

import androidx.appcompat.app.b_2;

/**
 * Dismisses only the dialog passed in and holds no other state.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final b_2 dialog;

    public DialogCloseListener(b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
