package sdk.daily.ads;

import ads.splash.SplashCallback;

/**
 * Ends the splash's house app-open ad: the splash goes on.
 */
public final class AppOpenAdCallback implements AdManager.AdFinishedCallback {
    public final SplashCallback callback;

    public AppOpenAdCallback(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        callback.onProceed();
    }
}
