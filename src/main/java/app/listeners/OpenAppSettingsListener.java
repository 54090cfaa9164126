/*
 * Click listener for a dialog button that opens the system app-details screen for the host's own
 * package.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the app's detail settings page and dismisses the dialog. */
public final class OpenAppSettingsListener implements View.OnClickListener {

	public final MainActivity host;
	public final Dialog       dialog;

	public OpenAppSettingsListener(MainActivity host, Dialog dialog) {
		this.host   = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		MainActivity activity = host;
		try {
			Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
			// A package URI built from the host's package name selects this app's page.
			Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
			intent.setData(uri);
			activity.startActivity(intent);
		} catch (Exception e) {

		}
		// Reached even when launching fails, because any exception is swallowed, so the dialog
		// always closes.
		dialog.dismiss();
	}
}
