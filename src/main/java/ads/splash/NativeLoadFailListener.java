package ads.splash;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import sdk.daily.ads.AdManager;

/**
 * Binds one container and ad unit, so a failed load is reported back for that slot only.
 */
public final class NativeLoadFailListener extends AdListener {
    public final String adUnitId;
    public final AdManager adManager;
    public final ViewGroup container;

    public NativeLoadFailListener(AdManager adManager, ViewGroup container, String adUnitId) {
        this.adManager = adManager;
        this.container = container;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.adManager.showNextNative(this.container, this.adUnitId);
    }
}
