package sdk.daily.ads;

import ads.splash.SplashCallback;

/**
 * Ends the splash's interstitial (shown, failed, timed out or house ad closed): the splash goes on.
 */
public final class InterstitialAdCallback implements AdManager.AdFinishedCallback {
    public final SplashCallback callback;

    public InterstitialAdCallback(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        callback.onProceed();
    }
}
