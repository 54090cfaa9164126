/*
 * Start-button handler for AllBtnActivity that runs an interstitial through AdManager and leaves
 * the navigation to HomeNavigateCallback, which reaches the activity through this listener's
 * field.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import android.view.View;

import sdk.daily.ads.AdManager;

final class ContinueClickListener implements View.OnClickListener {
    final AllBtnActivity activity;

    ContinueClickListener(AllBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(activity).showInterstitialEvery(activity, new HomeNavigateCallback(this), AdManager.mainClickCntSwAd);
    }
}
