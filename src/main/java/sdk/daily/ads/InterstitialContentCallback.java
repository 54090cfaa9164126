package sdk.daily.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of AdManager's interstitial: once it closes or cannot show, the ad is used
 * up and the waiting callback runs.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final AdManager owner;

    public InterstitialContentCallback(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.interstitialAd = null;
        AdManager.finishInterstitial();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.interstitialAd = null;
        AdManager.finishInterstitial();
    }
}
