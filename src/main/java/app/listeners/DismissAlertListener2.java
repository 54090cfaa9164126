package app.listeners;

import android.view.View;

import androidx.appcompat.app.b_2;

/**
 * Click handler that only dismisses the dialog passed at construction.
 */
public final class DismissAlertListener2 implements View.OnClickListener {
    public final b_2 dialog;

    public DismissAlertListener2(b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
