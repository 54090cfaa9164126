package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

/** Dismisses the alert dialog. */
public final class DismissAlertListener implements View.OnClickListener {

	public final androidx.appcompat.app.b_2 dialog;

	public DismissAlertListener(androidx.appcompat.app.b_2 dialog) {
		this.dialog = dialog;
	}

	/**
	 * Dismisses only the alert given at construction. It serves the OK button of the connect
	 * result dialog.
	 */
	@Override
	public void onClick(View view) {
		Z4.g.b(MyApplication.instance);
		dialog.dismiss();
	}
}
