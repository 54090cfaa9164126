/*
 * From a dialog button, opens the system location-source settings through the host activity and
 * then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/** Fires {@link android.provider.Settings#ACTION_LOCATION_SOURCE_SETTINGS} and dismisses the dialog. */
public final class OpenLocationSettingsListener implements View.OnClickListener {

	public final MainActivity host;
	public final Dialog       dialog;

	public OpenLocationSettingsListener(MainActivity host, Dialog dialog) {
		this.host   = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		host.startActivity(intent);
		// Dismissed after the launch, so the dialog is gone when the user returns.
		dialog.dismiss();
	}
}
