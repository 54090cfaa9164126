/*
 * Sets the static AdManager.rewardedEarned flag to true and logs when the ads SDK reports that the
 * user earned a rewarded-ad reward.
 */
package sdk.daily.ads;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdManager.rewardedEarned = true;

        Log.e("admobrewarded", "onUserEarnedReward: ");
    }
}
