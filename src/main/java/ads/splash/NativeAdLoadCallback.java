package ads.splash;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Ui;

import sdk.daily.ads.AdManager;

/**
 * Binds the ad unit, view and NativeAdView at request time, so the loaded ad is handed to the
 * views that asked for it.
 */
public final class NativeAdLoadCallback implements c2.b_2.c_2 {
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
    public final void a(Ui nativeAd) {
        adManager.showNativeAd(nativeAd, adUnitId, view, nativeAdView);
    }
}
