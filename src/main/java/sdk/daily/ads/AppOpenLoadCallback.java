/*
 * Receives the result of an app open ad load for AppOpenManager. On success it stores the ad and
 * the load time in milliseconds on the manager; on failure it only logs. Either way it reports to
 * the given callback and clears the static isLoadingAd flag.
 */
package sdk.daily.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;
    public final AppOpenManager.AppOpenCallback callback;
    public AppOpenLoadCallback(AppOpenManager appOpenManager, AppOpenManager.AppOpenCallback callback) {
        this.appOpenManager = appOpenManager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Called when an app open ad has loaded.
        appOpenManager.appOpenAd = ad;
        appOpenManager.loadTime = (new Date()).getTime();
        Log.e("AppOpenManager", "onAppOpenAdToLoad: ");
        callback.onSuccess();
        // The flag is cleared after onSuccess runs, so code inside onSuccess still sees a load in
        // progress.
        AppOpenManager.isLoadingAd = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: " + loadAdError.getMessage());
        callback.onFailure();
        AppOpenManager.isLoadingAd = false;
    }
}
