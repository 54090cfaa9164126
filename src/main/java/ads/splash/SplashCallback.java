/*
 * Callbacks the splash flow uses to report config, errors, closing, warnings or go-ahead.
 */
package ads.splash;

import org.json.JSONObject;

public interface SplashCallback {
    void onResponse(JSONObject json);
    void onError(String message);
    void onClosed();
    void onWarning(String url);
    void onProceed();
}
