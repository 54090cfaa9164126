package ads.splash;

import sdk.daily.ads.ADS_SplashActivity;

/**
 * Has no stop condition of its own; only removing it from splashActivity.handler ends the loop.
 */
public final class NetworkPollRunnable implements Runnable {
    public final ConfigResponseListener state;

    public NetworkPollRunnable(ConfigResponseListener state) {
        this.state = state;
    }

    @Override
    public final void run() {
        boolean canShow = ADS_SplashActivity.shouldClose
                ? state.splashActivity.isNetworkAvailable()
                : state.splashActivity.isNetworkAvailable();

        if (canShow) {
            state.splashActivity.networkAvailable = true;
        } else {
            // This runs on every offline pass, so the dialog is shown again each second until the
            // check passes.
            state.dialog.show();
            state.splashActivity.networkAvailable = false;
        }

        // Check again every second
        state.splashActivity.handler.postDelayed(this, 1000L);
    }
}
