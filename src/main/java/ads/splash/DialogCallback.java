package ads.splash;

import android.app.Dialog;

import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_SplashActivity;

import sdk.daily.ads.ADS_SplashActivity;

/**
 * Passed to ParamsRequest as its error listener, carrying the activity, dialog and callback it
 * needs.
 */
public final class DialogCallback implements b1.o_2.a_2 {
    public final ADS_SplashActivity splashActivity;
    public final Dialog dialog;
    public final SplashCallback callback;

    public DialogCallback(ADS_SplashActivity splashActivity, Dialog dialog, Ad_SplashActivity.SplashListener callback) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
        this.callback = callback;
    }

}
