package ads.splash;

import com.google.android.gms.internal.ads.Ui;

import sdk.daily.ads.AdManager;

public final class AdLoadedCallback implements c2.b_2.c_2 {
    public final AdManager adManager;

    public AdLoadedCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void a(Ui nativeAd) {
        // The ad is stored before the state reads Loaded, so a check for Loaded finds it.
        adManager.cachedNativeAd = nativeAd;
        adManager.nativeLoadState = "Loaded";
    }
}
