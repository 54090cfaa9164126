package sdk.daily.ads;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Holds one app-open ad, shown at the splash and when the app comes back to the foreground. The
 * ad unit is shared by every manager; an ad counts as available for four hours after its load.
 */
public final class AppOpenManager {

    public static String adUnitId = "";
    public static boolean isShowingAd = false;
    public static boolean isLoadingAd = false;

    public AppOpenAd appOpenAd;
    public long loadTime;
    public final Activity context;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /** The activity on screen, so an ad shown on the app's return covers that screen. */
    static Activity currentActivity;
    static Application watchedApp;
    static boolean wentToBackground = false;

    /** One callback for loads (loaded / failed) and shows (shown and closed / not shown). */
    public interface AppOpenCallback {
        void onSuccess();

        void onFailure();
    }

    public AppOpenManager(Activity activity, String adUnitId) {
        this(activity);
        AppOpenManager.adUnitId = adUnitId;
    }

    public AppOpenManager(Activity activity) {
        this.context = activity;
        watchReturns(activity.getApplication());
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && new Date().getTime() - loadTime < 4L * 3600000L;
    }

    /** Shows the held ad; the callback hears onSuccess once it closes, onFailure if none shows. */
    public void showAdIfAvailable(AppOpenCallback callback) {
        if (isShowingAd || !isAdAvailable()) {
            callback.onFailure();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                callback.onSuccess();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                callback.onFailure();
            }
        });
        appOpenAd.show(currentActivity != null ? currentActivity : context);
    }

    /**
     * When the whole UI was hidden (app in background) and an activity starts again, the app-open
     * ad is shown if the config's appBackgroundAppOpenAdStatus is 1 and no other ad is waiting.
     */
    static void watchReturns(Application app) {
        if (app == null || app == watchedApp) {
            return;
        }
        watchedApp = app;
        app.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                if (level == TRIM_MEMORY_UI_HIDDEN) {
                    wentToBackground = true;
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
            }
        });
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
                if (wentToBackground) {
                    wentToBackground = false;
                    if (!isShowingAd && AdManager.interstitialCallback == null && AdManager.prefs != null
                            && AdManager.prefs.getInt("appBackgroundAppOpenAdStatus", 0) == 1) {
                        AdManager.getInstance(activity).showAppOpenAd(activity, () -> {
                        });
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
