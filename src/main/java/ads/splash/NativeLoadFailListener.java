package ads.splash;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import sdk.daily.ads.AdManager;

/**
 * Binds one container and ad size, so a failed load is reported back for that slot only.
 */
public final class NativeLoadFailListener extends AdListener {
    public final String size;
    public final AdManager adManager;
    public final ViewGroup container;

    public NativeLoadFailListener(AdManager adManager, ViewGroup container, String size) {
        this.adManager = adManager;
        this.container = container;
        this.size = size;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.adManager.showNextNative(this.container, this.size);
    }
}
