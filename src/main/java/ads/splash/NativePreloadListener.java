/*
 * Keeps a preloaded native ad in the AdManager's cachedNativeAd, then sets nativeLoadState to
 * "Loaded" so the manager can tell a stored ad is waiting.
 */
package ads.splash;

import com.google.android.gms.ads.nativead.NativeAd;

import sdk.daily.ads.AdManager;

public final class NativePreloadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager adManager;

    public NativePreloadListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        adManager.cachedNativeAd = nativeAd;
        adManager.nativeLoadState = "Loaded";
    }
}
