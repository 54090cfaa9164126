/*
 * Runs after a rewarded ad ends. It generates a password only if the reward was earned; otherwise
 * it shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;
import sdk.daily.ads.AdManager;

public final class RewardedAdCallback implements AdManager.AdFinishedCallback {

    public final GenPasswordActivity activity;

    public RewardedAdCallback(GenPasswordActivity genPasswordActivity) {
        activity = genPasswordActivity;
    }

    @Override // sdk.daily.ads.AdManager.AdFinishedCallback
    public final void onFinished() {
        boolean granted = AdManager.rewardedEarned;
        GenPasswordActivity genPasswordActivity = activity;
        if (granted) {
            genPasswordActivity.generatePassword();
        } else {
            Toast.makeText(genPasswordActivity, "You can't access this feature without watch rewarded Ads.", 0).show();
        }
        // Cleared after every use, so one earned reward unlocks one generation and a later ad must
        // set it again.
        AdManager.rewardedEarned = false;
    }
}
