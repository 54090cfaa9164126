/*
 * Forwards every click to the activity's onActionClick, so what the button does is decided inside
 * ConnectedDevicesActivity; the clicked view is not used.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;

public final class ConnectedDevicesBackClickListener implements View.OnClickListener {
	public final ConnectedDevicesActivity activity;

	public ConnectedDevicesBackClickListener(ConnectedDevicesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onActionClick();
	}
}
