/*
 * Receives the splash screen's app open ad load result for AppOpenManager. A loaded ad and its
 * load time in milliseconds are stored on the manager. In both outcomes the static isLoadingAd
 * flag is cleared before the SplashAdCallback hears the result.
 */
package sdk.daily.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;
    public final AppOpenManager.AppOpenCallback callback;
    public SplashAppOpenLoadCallback(AppOpenManager appOpenManager, SplashAdCallback callback) {
        this.appOpenManager = appOpenManager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Called when an app open ad has loaded.
        appOpenManager.appOpenAd = ad;
        appOpenManager.loadTime = (new Date()).getTime();
        Log.e("AppOpenManager", "onAppOpenAdToLoad: Splash");
        // Unlike AppOpenLoadCallback, the flag is cleared before onSuccess, so the callback
        // already sees no load in progress.
        AppOpenManager.isLoadingAd = false;
        callback.onSuccess();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        AppOpenManager.isLoadingAd = false;
        Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: Splash" + loadAdError.getMessage());
        callback.onFailure();
    }
}
