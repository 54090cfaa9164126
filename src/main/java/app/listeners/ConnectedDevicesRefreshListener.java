package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;

public final class ConnectedDevicesRefreshListener implements View.OnClickListener {
	public final ConnectedDevicesActivity activity;

	public ConnectedDevicesRefreshListener(ConnectedDevicesActivity activity) {
		this.activity = activity;
	}

	/**
	 * Delegates entirely to the activity's onActionClick. This listener keeps no state.
	 */
	@Override
	public void onClick(View view) {
		activity.onActionClick();
	}
}
