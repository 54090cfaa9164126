/*
 * Builds a Volley string request for the splash config. The constructor gives the URL and both
 * listeners to StringRequest and keeps the activity, code and version. getParams assembles five
 * pairs from the package name, the app key, code, a fixed value and version, and getUrl appends
 * them to the base URL.
 */
package ads.splash;

import android.app.Activity;
import android.net.Uri;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import sdk.daily.ads.ADS_SplashActivity;

public final class ParamsRequest extends StringRequest {
    public final ADS_SplashActivity splashActivity;
    public final Activity activity;
    public final int code;
    public final int version;

    public ParamsRequest(ADS_SplashActivity splashActivity, String url, ConfigResponseListener listener, ConfigErrorListener errorListener, Activity activity, int code, int version) {
        super(url, listener, errorListener);
        this.splashActivity = splashActivity;
        this.activity = activity;
        this.code = code;
        this.version = version;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on every call, so each getUrl call reads the current package name and
        // app key.
        Map<String, String> params = new HashMap<>();
        params.put("PHSUGSG6783019KG", activity.getPackageName());
        params.put("AFHJNTGDGD563200K", ADS_SplashActivity.getAppKey(activity));
        params.put("DTNHGNH7843DFGHBSA", String.valueOf(code));
        params.put("DBMNBXRY4500991G", "TRSOFTAG82382I");
        params.put("NOISREVC", version + "");
        return params;
    }

    // A GET carries no body, so the params travel as the URL's query.
    @Override
    public String getUrl() {
        Uri.Builder url = Uri.parse(super.getUrl()).buildUpon();
        // HashMap iteration order is unspecified, so the query order may vary;
        // appendQueryParameter percent-encodes each key and value.
        for (Map.Entry<String, String> param : getParams().entrySet()) {
            url.appendQueryParameter(param.getKey(), param.getValue());
        }
        return url.build().toString();
    }
}
