package ads.splash;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import sdk.daily.ads.AdManager;

/**
 * Binds the ad size, view and NativeAdView at request time, so the loaded ad is handed to the
 * views that asked for it.
 */
public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final String size;
    public final AdManager adManager;
    public final ViewGroup container;
    public final View view;
    public final NativeAdView nativeAdView;

    public NativeAdLoadCallback(AdManager adManager, ViewGroup container, String size, View view, NativeAdView nativeAdView) {
        this.adManager = adManager;
        this.container = container;
        this.size = size;
        this.view = view;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        adManager.bindNativeAd(nativeAd, size, view, nativeAdView);
    }
}
