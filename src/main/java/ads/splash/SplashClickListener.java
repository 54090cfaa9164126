package ads.splash;

import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_SplashActivity;

import sdk.daily.ads.ADS_SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final ADS_SplashActivity splashActivity;
    public final SplashCallback callback;

    public SplashClickListener(ADS_SplashActivity splashActivity, SplashCallback callback) {
        this.splashActivity = splashActivity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // networkAvailable is rewritten every second by NetworkPollRunnable, so a tap acts on the
        // latest check.
        if (splashActivity.networkAvailable) {
            // shouldClose is static and shared by every splash activity; it picks onClosed over
            // onProceed.
            if (ADS_SplashActivity.shouldClose) {
                callback.onClosed();
            } else {
                callback.onProceed();
            }
        } else {
            // Offline: let the user open the system settings
            splashActivity.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
        }
    }
}
