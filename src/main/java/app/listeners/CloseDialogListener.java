/*
 * Dismisses the dialog supplied at construction whenever the view it is set on is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {

	public final Dialog dialog;

	public CloseDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
