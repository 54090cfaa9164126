/*
 * Dismisses the given plain Dialog whenever the view it is attached to is clicked; the view
 * argument is unused.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/** Dismisses a dialog on click. */
public final class DismissDialogListener implements View.OnClickListener {

	public final Dialog dialog;

	public DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
