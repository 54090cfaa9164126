/*
 * Opens the Wi-Fi info result screen when the ad flow ends, but only if the rewarded ad was
 * earned; otherwise it shows a toast.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity;
import daily.detail.wificonnectionanywhere.activity.WifiInfoResultActivity;
import sdk.daily.ads.AdManager;

public final class WifiInfoAdCallback implements AdManager.AdFinishedCallback {
    public final WifiInfoActivity activity;

    public WifiInfoAdCallback(WifiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        boolean rewardGranted = AdManager.rewardedEarned;
        if (rewardGranted) {
            this.activity.startActivity(new Intent(this.activity, WifiInfoResultActivity.class));
        } else {
            Toast.makeText(this.activity, "You can't access this feature without watch rewarded Ads.", 0).show();
        }
        // The shared reward flag is reset after every check, so one earned reward opens the result
        // only once.
        AdManager.rewardedEarned = Boolean.FALSE;
    }
}
