package ads.splash;

import android.util.Log;

import sdk.daily.ads.AdManager;
import sdk.daily.ads.InterstitialLoadCallback;

public final class InterstitialCallback extends E4.a_2 {
    public final InterstitialLoadCallback manager;

    public InterstitialCallback(InterstitialLoadCallback manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public void b() {
        AdManager.onInterstitialDismissed();
    }

    @Override
    public void c(O1.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void d() {
        // Drops the ad from slot 0, so manager.ads no longer holds it after this call.
        manager.ads[0] = null;
        Log.d("TAG", "The ad was shown.");
    }
}
