/*
 * Opens the Wi-Fi info result screen whenever the ad flow ends, without checking the rewarded flag
 * that WifiInfoAdCallback requires.
 */
package app.listeners;

import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity;
import daily.detail.wificonnectionanywhere.activity.WifiInfoResultActivity;
import sdk.daily.ads.AdManager;

public final class WifiInfoResultAdCallback implements AdManager.AdFinishedCallback {
    public final WifiInfoActivity activity;

    public WifiInfoResultAdCallback(WifiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        this.activity.startActivity(new Intent(this.activity, WifiInfoResultActivity.class));
    }
}
