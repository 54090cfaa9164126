/*
 * Marks the AdManager's native preload as failed by setting nativeLoadState to "Fail"; the error
 * details are ignored.
 */
package ads.splash;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import sdk.daily.ads.AdManager;

public final class NativePreloadFailListener extends AdListener {
    public final AdManager adManager;

    public NativePreloadFailListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adManager.nativeLoadState = "Fail";
    }
}
