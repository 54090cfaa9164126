/*
 * Callback whose onFinished starts ConnectedDevicesActivity from HomeActivity; given to AdManager
 * as an AdFinishedCallback, so the screen opens only when that callback fires.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

import sdk.daily.ads.AdManager;

public final class OpenConnectedDevicesAction implements AdManager.AdFinishedCallback {
	public final HomeActivity activity;

	public OpenConnectedDevicesAction(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.startActivity(
				new Intent((Context) activity, ConnectedDevicesActivity.class)
		);
	}
}
