/*
 * Launch screen that fetches a remote config and then routes the user to the next screen. onCreate
 * makes the window fullscreen, opens the preference files and reads the version code. It builds
 * one SplashCallback and hands it to SplashClickListener and to both Volley listeners, which
 * decide which callback method runs. It may show a blocking spinner dialog when offline and
 * schedules DelayedDismiss on it. It also records a first-run, new-day or same-day visit status in
 * AdManager.prefs, then sends a non-cached ParamsRequest carrying that status and the version
 * code. onProceed preloads an interstitial, then chooses the next activity from AdManager switches
 * and saved flags.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import tasks.DelayedDismiss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.WelcomeBackActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import ads.splash.ConfigErrorListener;
import ads.splash.ParamsRequest;
import ads.splash.SplashCallback;
import ads.splash.SplashClickListener;
import ads.splash.ConfigResponseListener;

import util.RedirectClickListener;
import util.UpdateClickListener;

import org.json.JSONObject;

import sdk.daily.ads.ADS_SplashActivity;
import sdk.daily.ads.AdManager;

public class Ad_SplashActivity extends ADS_SplashActivity {

    /**
     * Both are opened in onCreate before the callback can run. welcomePrefs supplies the "welcome"
     * flag and privacyPrefs the "privacy" flag that onProceed reads.
     */
    public SharedPreferences welcomePrefs;
    public SharedPreferences privacyPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dwp_de_activity_advertisement_splash);
        MyApplication.hideSystemUi(this);

        privacyPrefs = getSharedPreferences("ForPrivacyScreen", Context.MODE_PRIVATE);
        welcomePrefs = getSharedPreferences("ForWelcome", Context.MODE_PRIVATE);

        // Stays 0 if the package lookup throws, and that 0 is then sent with the request and given
        // to ConfigResponseListener.
        int appVersionCode = 0;
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            appVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int finalAppVersionCode = appVersionCode;
        // A single callback instance is shared by the click listener and both request listeners,
        // so every outcome ends in one of these methods.
        SplashCallback resultCallback = new SplashCallback() {
            @Override
            public void onProceed() {
                // Preloads the interstitial first, then walks the switches. Every leaf of the tree
                // assigns nextPage, so the startActivity call below always gets an intent.
                Intent nextPage = null;
                AdManager adManager = AdManager.getInstance(Ad_SplashActivity.this);
                String cachedAdUrl;
                // adLoadIdsType 2 takes the ID from the interstitial rotation labelled "First";
                // any other value takes the next "I" entry.
                if (AdManager.adLoadIdsType == 2) {
                    cachedAdUrl = adManager.nextInterstitialId("First");
                } else {
                    cachedAdUrl = adManager.nextAdId("I");
                }
                // Loads only when ads are enabled (adShowStatus not 0, admobShowStatus 1) and the
                // ID is non-empty. It skips the load when the ID equals the one AdManager already
                // holds, so the same ad is not requested twice.
                if (AdManager.adShowStatus != 0 && AdManager.admobShowStatus == 1 && !cachedAdUrl.isEmpty()
                        && !adManager.interstitialAdId.equals(cachedAdUrl)) {
                    adManager.loadInterstitialAd(Ad_SplashActivity.this, cachedAdUrl);
                }
                // The single path never shows the terms screen or AllBtnActivity; it only checks
                // the permission flag and the start-screen switch.
                if (AdManager.singlePath.equalsIgnoreCase("on")) {
                    // "SPALL" in "ForPermission" gates everything after it; while it is false the
                    // user always lands on Ad_PermissionActivity.
                    SharedPreferences sharedPreferences = getSharedPreferences("ForPermission", Context.MODE_PRIVATE);
                    if (sharedPreferences.getBoolean("SPALL", false)) {
                        if (AdManager.startScreenView.equalsIgnoreCase("on")) {
                            nextPage = new Intent(Ad_SplashActivity.this, Ad_StartActivity.class);
                        } else {
                            // "welcome" is read from "ForWelcome", the file WelcomeActivity writes.
                            if (welcomePrefs.getBoolean("welcome", false)) {
                                nextPage = new Intent(Ad_SplashActivity.this, HomeActivity.class).putExtra("isFrom", "StartActivity");
                            } else {
                                nextPage = new Intent(Ad_SplashActivity.this, WelcomeBackActivity.class).putExtra("isFrom", "StartActivity");
                            }
                        }
                    } else {
                        nextPage = new Intent(Ad_SplashActivity.this, Ad_PermissionActivity.class);
                    }

                } else {
                    // Example: singlePath "off", privacyScreen "On" and no stored "privacy" flag
                    // sends the user to Ad_TermandConditionActivity before the permission flag is
                    // even read.
                    if (AdManager.privacyScreen.equalsIgnoreCase("on")) {
                        if (privacyPrefs.getBoolean("privacy", false)) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ForPermission", Context.MODE_PRIVATE);
                            if (sharedPreferences.getBoolean("SPALL", false)) {
                                if (AdManager.startScreenView.equalsIgnoreCase("on")) {
                                    nextPage = new Intent(Ad_SplashActivity.this, Ad_StartActivity.class);
                                } else {
                                    // Outside the single path, AllBtnActivity takes priority over
                                    // the welcome-based choice whenever the start screen is off.
                                    if (AdManager.functionalityButtonScreenView.equalsIgnoreCase("on")) {
                                        nextPage = new Intent(Ad_SplashActivity.this, AllBtnActivity.class);
                                    } else {
                                        if (welcomePrefs.getBoolean("welcome", false)) {
                                            nextPage = new Intent(Ad_SplashActivity.this, HomeActivity.class).putExtra("isFrom", "StartActivity");
                                        } else {
                                            nextPage = new Intent(Ad_SplashActivity.this, WelcomeBackActivity.class).putExtra("isFrom", "StartActivity");
                                        }
                                    }
                                }
                            } else {
                                nextPage = new Intent(Ad_SplashActivity.this, Ad_PermissionActivity.class);
                            }

                        } else {
                            nextPage = new Intent(Ad_SplashActivity.this, Ad_TermandConditionActivity.class);
                        }
                    } else {
                        // With the privacy screen off, the routing matches the privacy-accepted
                        // branch above.
                        SharedPreferences sharedPreferences = getSharedPreferences("ForPermission", Context.MODE_PRIVATE);
                        if (sharedPreferences.getBoolean("SPALL", false)) {
                            if (AdManager.startScreenView.equalsIgnoreCase("on")) {
                                nextPage = new Intent(Ad_SplashActivity.this, Ad_StartActivity.class);
                            } else {
                                if (AdManager.functionalityButtonScreenView.equalsIgnoreCase("on")) {
                                    nextPage = new Intent(Ad_SplashActivity.this, AllBtnActivity.class);
                                } else {
                                    if (welcomePrefs.getBoolean("welcome", false)) {
                                        nextPage = new Intent(Ad_SplashActivity.this, HomeActivity.class).putExtra("isFrom", "StartActivity");
                                    } else {
                                        nextPage = new Intent(Ad_SplashActivity.this, WelcomeBackActivity.class).putExtra("isFrom", "StartActivity");
                                    }
                                }
                            }
                        } else {
                            nextPage = new Intent(Ad_SplashActivity.this, Ad_PermissionActivity.class);
                        }
                    }
                }
                // Finishing right after starting keeps the splash off the back stack.
                startActivity(nextPage);
                finish();
            }

            @Override
            public void onError(String errorUrl) {

                Log.e("my_log", "onUpdate: " + errorUrl);

                Dialog dialog = new Dialog(Ad_SplashActivity.this);
                dialog.setCancelable(false);

                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.dwp_de_dialog_progress, null);
                dialog.setContentView(view);

                ImageView nextImage = view.findViewById(R.id.dwp_de_next_button);
                nextImage.setOnClickListener(new UpdateClickListener(Ad_SplashActivity.this, errorUrl));

                // The window is sized after show() to full width, with height wrapping the
                // content, on a transparent background so only the inflated layout is visible.
                dialog.create();
                dialog.show();

                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }

            @Override
            public void onClosed() {
                startActivity(new Intent(Ad_SplashActivity.this, Ad_SplashActivity.class));
                finish();
            }

            @Override
            public void onWarning(String warningUrl) {
                Log.e("my_log", "onRedirect: " + warningUrl);

                Dialog dialog = new Dialog(Ad_SplashActivity.this);
                dialog.setCancelable(false);

                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.dwp_de_dialog_progress, null);
                dialog.setContentView(view);

                ImageView nextImage = view.findViewById(R.id.dwp_de_next_button);
                nextImage.setOnClickListener(new RedirectClickListener(Ad_SplashActivity.this, warningUrl));

                dialog.create();
                dialog.show();

                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }

            @Override
            public void onResponse(JSONObject response) {
                Log.e("my_log", "ongetExtradata: " + response.toString());
            }
        };
        // Transparent, non-cancelable spinner dialog; it is shown only in the offline case below,
        // but it is also handed to DelayedDismiss and both request listeners.
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View dialogView = getLayoutInflater().inflate(R.layout.dwp_de_spinner_layout, null);
        dialog.setContentView(dialogView);
        ImageView splashClick = dialogView.findViewById(R.id.dwp_de_taarone);
        SharedPreferences adPref = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = adPref.edit();
        // needInternet, admobShowStatus, handler, dismissTask and apiUrl are inherited from
        // ADS_SplashActivity. The stored "need_internet" value overrides the inherited default
        // when present.
        needInternet = adPref.getBoolean("need_internet", needInternet);

        // Only when there is no network and the flag demands it: ads are switched off for this run
        // and the spinner is shown.
        if (!isNetworkAvailable() && needInternet) {
            admobShowStatus = false;
            dialog.show();
        }

        // Must be assigned before the "firsttime" read below, which uses this same file.
        AdManager.prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        // DelayedDismiss receives the spinner dialog and runs 1000 ms after onCreate.
        handler = new Handler();
        dismissTask = new DelayedDismiss(Ad_SplashActivity.this, dialog);
        handler.postDelayed(dismissTask, 1000);
        // Tapping the image inside the spinner dialog goes to SplashClickListener with the same
        // callback.
        splashClick.setOnClickListener(new SplashClickListener(Ad_SplashActivity.this, resultCallback));

        // Builds today's date as a dd-MMM-yyyy string with US month names, compared below with the
        // last stored date.
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String currentDate = currentDateFormat.format(todayCalendar.getTime());

        // Visit status: a missing or "true" firsttime gives the first branch and flips firsttime
        // to "false". A stored date that differs from today gives the second branch and stores the
        // new date. A repeat on the same date gives the third. Each branch stores its status
        // string in prefs and the same value in appCheckUser for the request.
        String isFirst = AdManager.prefs.getString("firsttime", "true");
        SharedPreferences.Editor prefsEditor = AdManager.prefs.edit();

        int appCheckUser = 0;

        if (isFirst.equals("true")) {
            prefsEditor.putString("date", currentDate).apply();
            prefsEditor.putString("firsttime", "false").apply();
            prefsEditor.putString("am_check_user_status", "13421").apply();
            appCheckUser = 13421;
        } else if (!currentDate.equals(AdManager.prefs.getString("date", ""))) {
            prefsEditor.putString("date", currentDate).apply();
            prefsEditor.putString("am_check_user_status", "26894").apply();
            appCheckUser = 26894;
        } else {
            prefsEditor.putString("am_check_user_status", "87332").apply();
            appCheckUser = 87332;
        }

        apiUrl = "https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/wificonnectionanywhere.json?alt=media&token=YOUR_STORAGE_TOKEN";
        // The system property "config.url" (set by the start command and the tests) points the
        // request at another config host; without it the URL above is used.
        apiUrl = System.getProperty("config.url", apiUrl);

        // The queue is built on the application context rather than the activity.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        // The request carries the visit status and version code. Success goes to
        // ConfigResponseListener and failure to ConfigErrorListener, and both are given resultCallback
        // and the spinner dialog.
        Request configRequest = new ParamsRequest(this, apiUrl,
                new ConfigResponseListener(this, this, edit, dialog, resultCallback, finalAppVersionCode),
                new ConfigErrorListener(this, dialog, resultCallback), this, appCheckUser, finalAppVersionCode);

        // Add the request to the queue without caching
        configRequest.setShouldCache(false);
        queue.add(configRequest);
    }

    /**
     * Left empty without calling super, so back does nothing on the splash.
     */
    @Override
    public final void onBackPressed() {

    }
}
