/*
 * Receives the outcome of an app-open ad load for one AppOpenManager. On success, g casts the
 * result into appOpenAd and records loadTime in epoch milliseconds. On failure, f only logs the
 * error's b field.
 */
package ads.splash;

import android.util.Log;

import java.util.Date;

import sdk.daily.ads.AppOpenManager;

public final class AppOpenLoadCallback extends Q1.a_2.a_3 {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        super(0);
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void f(O1.k_2 adError) {
        Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: " + adError.b);
    }

    @Override
    public final void g(Object appOpenAd) {
        this.appOpenManager.appOpenAd = (Q1.a_2) appOpenAd;
        this.appOpenManager.loadTime = new Date().getTime();
        Log.e("AppOpenManager", "onAppOpenAdToLoad: ");
    }
}
