/*
 * Handles full-screen events of an interstitial ad. Dismissal hands control to
 * AdManager.finishInterstitial. A failed show is only logged. A successful show clears slot 0 of
 * the linked load callback's ads array.
 */
package ads.splash;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import sdk.daily.ads.AdManager;
import sdk.daily.ads.InterstitialLoadCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.finishInterstitial();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show leaves ads[0] in place and does not call finishInterstitial.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Drops the ad from slot 0, so loadCallback.ads no longer holds it after this call.
        loadCallback.ads[0] = null;
        Log.d("TAG", "The ad was shown.");
    }
}
