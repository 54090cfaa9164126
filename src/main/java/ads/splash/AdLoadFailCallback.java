package ads.splash;

import sdk.daily.ads.AdManager;

public final class AdLoadFailCallback extends O1.c_2 {
    public final AdManager adManager;

    public AdLoadFailCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void c(O1.k_2 error) {
        // Only the state string changes; any earlier cachedNativeAd stays in place.
        adManager.nativeLoadState = "Fail";
    }
}
