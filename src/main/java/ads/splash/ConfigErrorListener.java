package ads.splash;

import android.app.Dialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_SplashActivity;

import sdk.daily.ads.ADS_SplashActivity;

/**
 * Passed to ParamsRequest as its error listener, carrying the activity, dialog and callback it
 * needs.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final ADS_SplashActivity splashActivity;
    public final Dialog dialog;
    public final SplashCallback callback;

    public ConfigErrorListener(ADS_SplashActivity splashActivity, Dialog dialog, SplashCallback callback) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
        this.callback = callback;
    }

    // Offline with need_internet, the spinner dialog stays up and the poll keeps networkAvailable
    // current: a tap opens the settings while offline and goes on once online. Otherwise the
    // splash goes on at once with the config AdManager read from the stored "response", or its
    // defaults.
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("my_log", "onErrorResponse: " + error);
        if (splashActivity.needInternet && !splashActivity.isNetworkAvailable()) {
            splashActivity.handler.removeCallbacks(splashActivity.dismissTask);
            dialog.show();
            splashActivity.handler.post(new NetworkPollRunnable(new ConfigResponseListener(splashActivity, splashActivity, null, dialog, callback, 0)));
        } else {
            callback.onProceed();
        }
    }

}
