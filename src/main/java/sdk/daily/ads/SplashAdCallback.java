package sdk.daily.ads;

import ads.splash.SplashCallback;

/**
 * The splash's app-open load result: a loaded ad is shown, and the splash goes on once it closes;
 * a failed load (or an ad that cannot show) goes on at once.
 */
public final class SplashAdCallback implements AppOpenManager.AppOpenCallback {
    public final ADS_SplashActivity splashActivity;
    public final SplashCallback callback;

    public SplashAdCallback(ADS_SplashActivity splashActivity, SplashCallback callback) {
        this.splashActivity = splashActivity;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        splashActivity.appOpenManager.showAdIfAvailable(new AppOpenManager.AppOpenCallback() {
            @Override
            public void onSuccess() {
                callback.onProceed();
            }

            @Override
            public void onFailure() {
                callback.onProceed();
            }
        });
    }

    @Override
    public void onFailure() {
        callback.onProceed();
    }
}
