package ads.splash;

import android.view.ViewGroup;

import sdk.daily.ads.AdManager;

/**
 * Binds one container and ad unit, so a failed load is reported back for that slot only.
 */
public final class BannerLoadCallback extends O1.c_2 {
    public final String adUnitId;
    public final AdManager adManager;
    public final ViewGroup container;

    public BannerLoadCallback(AdManager adManager, ViewGroup container, String adUnitId) {
        this.adManager = adManager;
        this.container = container;
        this.adUnitId = adUnitId;
    }

    @Override
    public void c(O1.k_2 error) {
        this.adManager.handleLoadFailure(this.container, this.adUnitId);
    }
}
