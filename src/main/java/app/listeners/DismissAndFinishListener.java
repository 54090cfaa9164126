/*
 * Dismisses the activity's wifi dialog and then finishes the activity, so the dialog and the
 * screen close together.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;

/** Closes the dialog and finishes the activity. */
public final class DismissAndFinishListener implements View.OnClickListener {
	public final ConnectedDevicesActivity activity;

	public DismissAndFinishListener(ConnectedDevicesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ConnectedDevicesActivity a = activity;
		// The dialog goes first, while the activity is still alive, and then finish is called.
		a.getWifiDialog().dismiss();
		a.finish();
	}
}
