package ads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_SplashActivity;

import sdk.daily.ads.ADS_SplashActivity;

/**
 * Passed to ParamsRequest as its success listener. AdPollRunnable also reads splashActivity and
 * dialog from it, so those must be non-null before polling starts.
 */
public final class SplashResultCallback implements b1.o_2.b_2<String> {
    public final ADS_SplashActivity splashActivity;
    public final Activity activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;
    public final SplashCallback callback;
    public final int count;

    public SplashResultCallback(ADS_SplashActivity splashActivity, Activity activity, SharedPreferences.Editor editor, Dialog dialog, Ad_SplashActivity.SplashListener callback, int count) {
        this.splashActivity = splashActivity;
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
        this.callback = callback;
        this.count = count;
    }
}
