/*
 * Start-screen button handler: each click calls AdManager's showInterstitialEvery with the
 * activity, mainClickCntSwAd and a new AdResultCallback, whose onFinished opens the next screen.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import android.view.View;

import sdk.daily.ads.AdManager;

public final class AdClickListener implements View.OnClickListener {

    public final Ad_StartActivity activity;

    public AdClickListener(Ad_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(activity).showInterstitialEvery(activity, new AdResultCallback(AdClickListener.this), AdManager.mainClickCntSwAd);
    }

}
