/*
 * Shows the welcome-back screen: it inflates the welcome layout, confirms that each required child
 * view is present, and wires the language button to OpenLanguageListener. Back presses branch on
 * static string flags in AdManager. They either hand off to AdManager.showBackPressAd, with a
 * callback that finishes the screen, or use a two-press exit guard. The guard keeps its state in
 * backPressedOnce, which is set on the first press and cleared by a runnable posted to the main
 * looper two seconds later.
 */
package daily.detail.wificonnectionanywhere.activity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import bindings.ActivityWelcomeBinding;

import app.listeners.BaseActivity;

import daily.detail.wificonnectionanywhere.R;

import androidx.viewbinding.ViewBindings;

import app.listeners.OpenLanguageListener;

import sdk.daily.ads.AdManager;

public final class WelcomeBackActivity extends BaseActivity {

    /**
     * Set once in onCreate after all required views are found; the back-press path never reads it.
     */
    public ActivityWelcomeBinding binding;

    /**
     * True only during the two seconds after a first back press; the runnable posted to the main
     * looper turns it off again.
     */
    public boolean backPressedOnce = false;

    /**
     * With ads on, back shows the back interstitial if it is enabled, else the exit guard. With
     * ads off, the exit interstitial wins, then the back interstitial, then the exit guard. Every
     * interstitial path finishes this screen only when onFinished runs.
     */
    @Override
    public final void onBackPressed() {
        AdManager adManager;
        AdManager.AdFinishedCallback callback;
        Handler handler;
        Runnable runnable;
        // The flags are compared case-insensitively, so "On" and "ON" also count, and they are
        // read again on every press rather than cached.
        if (AdManager.singlePath.equalsIgnoreCase("on")) {
            if (AdManager.startScreenView.equalsIgnoreCase("on")) {
                adManager = AdManager.getInstance(this);
                callback = new AdManager.AdFinishedCallback() {
                    @Override
                    public final void onFinished() {
                        WelcomeBackActivity.this.finish();
                    }
                };
                AdManager.showBackPressAd(this, callback);
            } else {
                // A second press within two seconds exits the app.
                if (this.backPressedOnce) {
                    // finishAffinity closes this activity and each activity below it in the task
                    // that shares its affinity, not just this screen.
                    finishAffinity();
                } else {
                    this.backPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    handler = new Handler(Looper.getMainLooper());
                    runnable = new Runnable() {
                        @Override
                        public final void run() {
                            WelcomeBackActivity.this.backPressedOnce = false;
                        }
                    };
                    // Worked timing: a first press at 0 ms sets the flag and shows the toast. A
                    // press at 1500 ms finds the flag true and exits, while a press at 2500 ms
                    // finds it reset and starts the cycle again.
                    handler.postDelayed(runnable, 2000L);
                }
            }
        } else {
            if (AdManager.functionalityButtonScreenView.equalsIgnoreCase("on")) {
                adManager = AdManager.getInstance(this);
                callback = new AdManager.AdFinishedCallback() {
                    @Override
                    public final void onFinished() {
                        WelcomeBackActivity.this.finish();
                    }
                };
                AdManager.showBackPressAd(this, callback);
            } else {
                if (AdManager.startScreenView.equalsIgnoreCase("on")) {
                    adManager = AdManager.getInstance(this);
                    callback = new AdManager.AdFinishedCallback() {
                        @Override
                        public final void onFinished() {
                            WelcomeBackActivity.this.finish();
                        }
                    };
                    AdManager.showBackPressAd(this, callback);
                } else {
                    // Same two-press guard as the first branch, sharing the one field and the same
                    // 2000 ms reset.
                    if (this.backPressedOnce) {
                        finishAffinity();
                    } else {
                        this.backPressedOnce = true;
                        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                        handler = new Handler(Looper.getMainLooper());
                        runnable = new Runnable() {
                            @Override
                            public final void run() {
                                WelcomeBackActivity.this.backPressedOnce = false;
                            }
                        };
                        handler.postDelayed(runnable, 2000L);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated with no parent and attachToRoot false, then set whole as the
        // content view, so its root becomes the screen's root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // i holds the ID about to be checked, so when a lookup fails the exception below names
        // that ID; for example, a missing text2 leaves i at R.id.text2.
        int i = R.id.btnLang;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnLang);
        if (button != null) {
            i = R.id.include2;
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.include2)) != null) {
                i = R.id.rl1_adview;
                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl1_adview)) != null) {
                    i = R.id.rl2_adview_container;
                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl2_adview_container)) != null) {
                        i = R.id.text1;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text1)) != null) {
                            i = R.id.text2;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text2)) != null) {
                                i = R.id.text3;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text3)) != null) {
                                    // Only the root and the language button are kept in the
                                    // binding; include2, the two ad containers and the three texts
                                    // are checked for presence and then dropped.
                                    this.binding = new ActivityWelcomeBinding((RelativeLayout) inflate, button);
                                    setContentView(inflate);
                                    ActivityWelcomeBinding binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Button) binding.btnLang).setOnClickListener(new OpenLanguageListener(this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested checks; getResourceName turns the saved ID
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
