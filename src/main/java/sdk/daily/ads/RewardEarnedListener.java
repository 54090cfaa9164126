package sdk.daily.ads;

import android.util.Log;

/**
 * Sets the static rewardedEarned flag. Nothing shown here resets it to false.
 */
public final class RewardEarnedListener implements O1.n_2 {
    @Override
    public final void a() {
        AdManager.rewardedEarned = true;

        Log.e("admobrewarded", "onUserEarnedReward: ");
    }
}
