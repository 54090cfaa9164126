/*
 * AdFinishedCallback that opens HotspotActivity from HomeActivity with an explicit intent once
 * AdManager invokes onFinished; no extras are passed.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;

import sdk.daily.ads.AdManager;

public final class OpenHotspotAction implements AdManager.AdFinishedCallback {

	public final HomeActivity activity;

	public OpenHotspotAction(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.startActivity(
				new Intent((Context) activity, HotspotActivity.class)
		);
	}
}
