package ads.splash;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import sdk.daily.ads.AdManager;

/**
 * Binds the ad unit, view and NativeAdView at request time, so the loaded ad is handed to the
 * views that asked for it.
 */
public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final String adUnitId;
    public final AdManager adManager;
    public final ViewGroup container;
    public final View view;
    public final NativeAdView nativeAdView;

    public NativeAdLoadCallback(AdManager adManager, ViewGroup container, String adUnitId, View view, NativeAdView nativeAdView) {
        this.adManager = adManager;
        this.container = container;
        this.adUnitId = adUnitId;
        this.view = view;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        adManager.bindNativeAd(nativeAd, adUnitId, view, nativeAdView);
    }
}
