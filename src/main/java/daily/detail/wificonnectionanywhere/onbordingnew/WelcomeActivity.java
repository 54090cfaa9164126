/*
 * Shows a welcome screen whose continue button stores a "welcome" flag and opens one of two home
 * screens, chosen by the "home_ui" setting. The saved language is applied in attachBaseContext and
 * again in onCreate, and the static PrefsHelper.m_csPref is pointed at "slideshow_pref" at each of
 * those steps and before each click read. A location-permission result with request code 1 either
 * opens the home screen or shows a custom dialog when a location permission is still not held.
 */
package daily.detail.wificonnectionanywhere.onbordingnew;

import ui.PermissionDialogActionListener;
import ui.PermissionDialogCloseListener;

import app.hotspot2.AppDataPrefs;
import app.hotspot2.PrefsHelper;
import app.hotspot2.RenderUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import bindings.PermissionDialogViews;
import bindings.WelcomeViews;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

import app.listeners.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.MainActivity;

import common.SettingsStore;

import java.util.Objects;

public final class WelcomeActivity extends BaseActivity {
    /**
     * Holds the button, the ad frame and the terms text. It is set only once onCreate has found
     * every required view.
     */
    public WelcomeViews binding;
    /**
     * Editor on the "ForWelcome" file, opened in onCreate. It is used to store the welcome flag.
     */
    public SharedPreferences.Editor prefsEditor;
    public PrefsHelper prefsHelper;

    /**
     * Records the screen state, clears the first-time onboarding flag, then opens the chosen home
     * screen and finishes so back does not return here.
     */
    public final void openHomeScreen() {
        SettingsStore settings = null;
        PrefsHelper.putInt("SAVE_SCREEN", 2);
        AppDataPrefs.clearFlag(this, "IS_FIRST_TIME_ONBORDING");
        try {
            settings = new SettingsStore(this);
        } catch (Exception unused) {
        }
        // If the SettingsStore constructor threw, the exception was swallowed above and the
        // failure shows up here as a NullPointerException instead.
        Objects.requireNonNull(settings);
        Intent intent;
        // Only the exact string "1" picks MainActivity. A missing value defaults to "0" and opens
        // HomeActivity.
        if (Intrinsics.areEqual(settings.preferences.getString("home_ui", "0"), "1")) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * The saved language is applied before onCreate, so the views inflated there use that
     * language. PrefsHelper.m_csPref is set here too.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        SharedPreferences slideshowPrefs = MyApplication.AppState.getAppContext().getSharedPreferences("slideshow_pref", 0);

        // Also runs before onCreate, so any PrefsHelper reads made during creation use this file.
        PrefsHelper.m_csPref = slideshowPrefs;

        String language = slideshowPrefs.getString("pref_key_selected_langugae", "en");
        Objects.requireNonNull(language);
        RenderUtils.setLanguage(this, language);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash_screen, (ViewGroup) null, false);
        // Updated before each lookup, so a failure reports the first missing view.
        int missingId = R.id.awd;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.awd);
        if (button != null) {
            missingId = R.id.flcommon_google_ad;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flcommon_google_ad);
            if (frameLayout != null) {
                missingId = R.id.ll_open_order;
                if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_open_order) != null) {
                    missingId = R.id.rIv_cross;
                    if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rIv_cross) != null) {
                        missingId = R.id.rl_open_order;
                        if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_open_order) != null) {
                            missingId = R.id.termsofuse;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.termsofuse);
                            if (textView != null) {
                                missingId = R.id.textView30;
                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textView30) != null) {
                                    RelativeLayout root = (RelativeLayout) inflate;
                                    // The order LinearLayout and the two RelativeLayouts are only
                                    // checked for presence and are not kept.
                                    this.binding = new WelcomeViews(root, button, frameLayout, textView);
                                    setContentView(root);

                                    this.prefsEditor = getSharedPreferences("ForWelcome", 0).edit();

                                    SharedPreferences slideshowPrefs = MyApplication.AppState.getAppContext()
                                            .getSharedPreferences("slideshow_pref", 0);

                                    PrefsHelper.m_csPref = slideshowPrefs;

                                    String language = slideshowPrefs.getString("pref_key_selected_langugae", "en");
                                    Objects.requireNonNull(language);
                                    RenderUtils.setLanguage(this, language);
                                    PrefsHelper prefsHelper = new PrefsHelper();
                                    // Replaces the static with the same-named file opened through
                                    // this activity rather than through the application context.
                                    PrefsHelper.m_csPref = getSharedPreferences("slideshow_pref", 0);
                                    this.prefsHelper = prefsHelper;
                                    Objects.requireNonNull(binding);
                                    ((Button) binding.continueButton).setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public final void onClick(View view) {
                                            WelcomeActivity welcomeActivity = WelcomeActivity.this;

                                            // Reset before the read below, so the check uses
                                            // "slideshow_pref" whatever was assigned to the static
                                            // last.
                                            PrefsHelper.m_csPref = welcomeActivity.getSharedPreferences("slideshow_pref", 0);

                                            // When the flag is set, the only effect is to throw if
                                            // the application instance is null.
                                            if (PrefsHelper.getBoolean("IS_FIRST_SPLASH", false)) {
                                                Objects.requireNonNull(MyApplication.instance);
                                            }
                                            Intent intent;
                                            SettingsStore settings = null;
                                            try {
                                                settings = new SettingsStore(welcomeActivity);
                                            } catch (Exception unused) {
                                            }
                                            Objects.requireNonNull(settings);
                                            // The flag is written before navigating. apply writes
                                            // to disk in the background, so startActivity does not
                                            // wait for it.
                                            welcomeActivity.prefsEditor.putBoolean("welcome", true);
                                            welcomeActivity.prefsEditor.apply();

                                            if (Intrinsics.areEqual(settings.preferences.getString("home_ui", "0"), "1")) {
                                                intent = new Intent(welcomeActivity, MainActivity.class);
                                            } else {
                                                intent = new Intent(welcomeActivity, HomeActivity.class);
                                            }
                                            welcomeActivity.startActivity(intent);
                                            welcomeActivity.finish();
                                        }
                                    });
                                    WelcomeViews views = this.binding;
                                    if (views != null) {
                                        View termsText = (TextView) views.termsText;
                                        if (termsText != null) {
                                            termsText.setOnClickListener(new View.OnClickListener() {

                                                @Override
                                                public final void onClick(View view) {
                                                    // The catch keeps a tap from crashing the screen
                                                    // when no app can handle the view intent.
                                                    try {
                                                        WelcomeActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                                                                Uri.parse("https://privacy.example/home")));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. Other codes just pass to super.
        if (requestCode == 1) {
            // An empty results array, which happens when the request is cancelled, is handled as a
            // denial.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                openHomeScreen();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                int index = 0;
                // Shows the dialog for the first of the two permissions not held, then returns. If
                // both are held, the loop ends and the home screen opens.
                while (index < 2) {
                    String permission = locationPermissions[index];
                    if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                        PermissionDialogViews dialogViews = PermissionDialogViews.inflate(LayoutInflater.from(this));
                        Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView((RelativeLayout) dialogViews.root);
                        dialog.show();
                        Button confirmButton = (Button) dialogViews.confirmButton;
                        // The confirm and cancel actions live in separate listener classes, and
                        // both are given the dialog so they can act on it.
                        confirmButton.setOnClickListener(new PermissionDialogActionListener(this, dialog));
                        Button cancelButton = (Button) dialogViews.cancelButton;
                        cancelButton.setOnClickListener(new PermissionDialogCloseListener(dialog));
                        return;
                    }
                    index++;
                }
                openHomeScreen();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the app-wide bar hiding on each resume, because the bars may have been shown again
        // while the screen was away.
        MyApplication.hideSystemUi(this);
    }
}
