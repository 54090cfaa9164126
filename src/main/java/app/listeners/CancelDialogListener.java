/*
 * Click listener that dismisses the dialog given at construction, ignoring which view was clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/** Dismisses a dialog on click. */
public final class CancelDialogListener implements View.OnClickListener {

	public final Dialog dialog;

	public CancelDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
