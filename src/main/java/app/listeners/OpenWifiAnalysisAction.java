/*
 * When AdManager calls onFinished, HomeActivity launches WifiAnalysisActivity with a plain
 * explicit intent that carries no extras.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.WifiAnalysisActivity;

import sdk.daily.ads.AdManager;

public final class OpenWifiAnalysisAction implements AdManager.AdFinishedCallback {
	public final HomeActivity activity;

	public OpenWifiAnalysisAction(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.startActivity(
				new Intent((Context) activity, WifiAnalysisActivity.class)
		);
	}
}
