package ads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;

import app.ads.CallbackAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_SplashActivity;

import sdk.daily.ads.ADS_SplashActivity;
import sdk.daily.ads.AdManager;

/**
 * Passed to ParamsRequest as its success listener. NetworkPollRunnable also reads splashActivity and
 * dialog from it, so those must be non-null before polling starts.
 */
public final class ConfigResponseListener implements Response.Listener<String> {
    public final ADS_SplashActivity splashActivity;
    public final Activity activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;
    public final SplashCallback callback;
    public final int versionCode;

    public ConfigResponseListener(ADS_SplashActivity splashActivity, Activity activity, SharedPreferences.Editor editor, Dialog dialog, SplashCallback callback, int versionCode) {
        this.splashActivity = splashActivity;
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
        this.callback = callback;
        this.versionCode = versionCode;
    }

    // Stores the config, then applies it: loadSettings ends in the redirect or update gate or in
    // CallbackAdapter.onProceed (splash ad, then the route).
    @Override
    public void onResponse(String response) {
        AdManager.prefs.edit().putString("response", response).commit();
        try {
            JSONObject root = new JSONObject(response);
            JSONArray houseAds = root.optJSONArray("Advertise_List");
            if (houseAds != null) {
                editor.putString("Advertise_List", houseAds.toString());
            }
            editor.putBoolean("need_internet", root.optBoolean("need_internet", splashActivity.needInternet));
            editor.commit();
        } catch (Exception e) {
            Log.e("my_log", "onResponse: " + e);
        }
        AdManager.getInstance(activity).loadSettings(new CallbackAdapter(0, this), versionCode);
    }
}
