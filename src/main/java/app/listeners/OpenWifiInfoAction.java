/*
 * AdFinishedCallback whose onFinished makes HomeActivity start WifiInfoActivity; the intent is
 * explicit and has no extras.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity;

import sdk.daily.ads.AdManager;

public final class OpenWifiInfoAction implements AdManager.AdFinishedCallback {
	public final HomeActivity activity;

	public OpenWifiInfoAction(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.startActivity(
				new Intent((Context) activity, WifiInfoActivity.class)
		);
	}
}
