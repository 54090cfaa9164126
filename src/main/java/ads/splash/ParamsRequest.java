package ads.splash;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import sdk.daily.ads.ADS_SplashActivity;

public final class ParamsRequest extends c1.i_2 {
    public final ADS_SplashActivity splashActivity;
    public final Activity activity;
    public final int code;
    public final int version;

    public ParamsRequest(ADS_SplashActivity splashActivity, String url, SplashResultCallback listener, DialogCallback errorListener, Activity activity, int code, int version) {
        super(url, listener, errorListener);
        this.splashActivity = splashActivity;
        this.activity = activity;
        this.code = code;
        this.version = version;
    }

    @Override
    public final Map<String, String> i() {
        Map<String, String> params = new HashMap<>();
        params.put("PHSUGSG6783019KG", activity.getPackageName());
        params.put("AFHJNTGDGD563200K", ADS_SplashActivity.getAppKey(activity));
        params.put("DTNHGNH7843DFGHBSA", String.valueOf(code));
        params.put("DBMNBXRY4500991G", "TRSOFTAG82382I");
        params.put("NOISREVC", version + "");
        return params;
    }
}
