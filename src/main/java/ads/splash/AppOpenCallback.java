/*
 * Tracks whether an app-open ad is on screen through the static flag AppOpenManager.isShowingAd. d
 * sets the flag, and b clears both the held ad and the flag, then starts a fresh load when none is
 * available. c ignores its error.
 */
package ads.splash;

import sdk.daily.ads.AppOpenManager;

public final class AppOpenCallback extends E4.a_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        super(0);
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void b() {
        this.appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // Preload the next ad once the current one is gone
        if (!appOpenManager.isAdAvailable()) {
            // The new callback is stored in loadCallback before the load starts, so its result
            // lands in appOpenAd and loadTime of this same manager.
            appOpenManager.loadCallback = new AppOpenLoadCallback(appOpenManager);
            Q1.a_2.b(this.appOpenManager.context,
                    AppOpenManager.adUnitId,
                    new O1.f_2(new O1.f_2.a_2()), appOpenManager.loadCallback);
        }
    }

    @Override
    public void c(O1.a_2 adError) {
    }

    @Override
    public void d() {
        AppOpenManager.isShowingAd = true;
    }
}
