/*
 * Runs an onboarding pager screen with a tab indicator and a native ad, and moves through its
 * pages by auto-scroll or when a page asks to continue. onCreate checks that every required view
 * is in the inflated layout, builds the binding, applies the saved language and wires the pager,
 * adapter and tabs. One main-thread Handler carries a self-reposting runnable: onResume starts it
 * and onPause removes it. isInfiniteLoop is true after construction and set to false in onCreate,
 * and the page callbacks read it to decide what counts as the last page and whether to reschedule.
 */
package daily.detail.wificonnectionanywhere.onbordingnew;

import ui.OnBoardingPagerAdapter;
import ui.WindowSetup;

import systembars.DecorViewHandle;
import systembars.InsetsController;
import systembars.ViewInsetsAccess;

import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.hotspot2.PrefsHelper;
import app.hotspot2.RenderUtils;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;

import app.listeners.BaseActivity;

import onboarding.OnboardingCallback;

import sdk.daily.ads.AdManager;

import v4.ActivityOnBordingBinding;

public class OnBordingActivity extends BaseActivity implements OnboardingCallback {

    public ActivityOnBordingBinding binding;

    /**
     * Delay in milliseconds between auto-scroll checks. It is used both for the runnable's own
     * repost and for the first post in onResume.
     */
    public final long autoScrollDelay = 6000;

    public final boolean autoScrollEnabled = true;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper, so it may touch the pager directly. Every run reposts itself, so it
     * keeps firing every 6 s until onPause removes it.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public final void run() {
            int currentItem = OnBordingActivity.this.binding.viewPager.getCurrentItem();
            // Only pages 2 and 4 advance, and every other page just waits for the next tick.
            // Example: with 6 pages, page 4 goes to (4+1)%6 = 5, while with 5 pages the modulo
            // wraps it back to 0.
            if (autoScrollEnabled && currentItem == 2 || autoScrollEnabled && currentItem == 4) {
                ViewPager2 viewPager2 = OnBordingActivity.this.binding.viewPager;
                int nextItem = (currentItem + 1) % viewPager2.getAdapter().getItemCount();
                viewPager2.setCurrentItem(nextItem, true);
            }
            handler.postDelayed(this, autoScrollDelay);
        }
    };

    /**
     * Hides system bars and then asks for light (dark-icon) status bar content. The SDK branch
     * picks an insets delegate matching the platform's API level.
     */
    public final void hideSystemUi() {
        getWindow().setFlags(512, 512);

        if (Build.VERSION.SDK_INT >= 30) {
            InsetsController controller = ViewInsetsAccess.getInsetsController(getWindow().getDecorView());
            // With no controller the hide step is skipped on API 30+, but the status bar
            // appearance below still runs.
            if (controller != null) {
                InsetsController.Delegate delegate = controller.impl;
                delegate.configureBehavior();
                delegate.hide(2);
                delegate.hide(1);
                WindowSetup.apply(getWindow());
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(4098);
        }
        Window window = getWindow();
        View decorView = getWindow().getDecorView();

        DecorViewHandle viewHandle = new DecorViewHandle(decorView);
        InsetsController.Delegate windowDelegate = null;

        // The delegate is chosen by API level because each one uses the window calls that level
        // offers. The 30+ delegate also needs the window field set before use.
        int sdkInt =  Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            InsetsController.Api30Delegate api30Delegate = new InsetsController.Api30Delegate(window.getInsetsController(), viewHandle);
            api30Delegate.window = window;
            windowDelegate = api30Delegate;
        } else if (sdkInt >= 26) {
            windowDelegate = new InsetsController.Api26Delegate(window, viewHandle);
        } else {
            windowDelegate = new InsetsController.LegacyDelegate(window, viewHandle);
        }

        windowDelegate.setLightStatusBars(true);
        getWindow().setStatusBarColor(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constant IDs are checked in a fixed order, and each lookup must succeed before the
        // next one runs.
        View view = getLayoutInflater().inflate(2131492908, null, false);
        // Holds the ID about to be looked up, so that a failed lookup leaves in it the ID of the
        // first view that is missing.
        int missingId = 2131296435;
        if ((TextView) ViewBindings.findChildViewById(view, 2131296435) != null) {
            missingId = 2131296436;
            if ((AppCompatButton) ViewBindings.findChildViewById(view, 2131296436) != null) {
                missingId = 2131296587;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296587);
                if (frameLayout != null) {
                    missingId = 2131296831;
                    FrameLayout adFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296831);
                    if (adFrameLayout != null) {
                        missingId = 2131296879;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131296879);
                        if (tabLayout != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            missingId = 2131296974;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296974) != null) {
                                missingId = 2131297065;
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131297065) != null) {
                                    missingId = 2131297247;
                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131297247);
                                    if (viewPager != null) {
                                        // Only five views go into the binding. The TextView,
                                        // button, RelativeLayout and ImageView are checked for
                                        // presence only.
                                        binding = new ActivityOnBordingBinding(root, frameLayout, adFrameLayout, tabLayout, viewPager);
                                        setContentView(root);

                                        // Must come after setContentView, because findViewById
                                        // searches the content view just set.
                                        AdManager.getInstance(this).showNativeWithPlaceholder(findViewById(R.id.ad_frameLayout2), AdManager.nativeAdIds[1], "2");

                                        SharedPreferences sharedPreferences = MyApplication.AppState.getAppContext().getSharedPreferences("slideshow_pref", 0);

                                        // PrefsHelper.m_csPref is static, so later PrefsHelper reads
                                        // anywhere use this file.
                                        PrefsHelper.m_csPref = sharedPreferences;
                                        // The key is read with this exact spelling, which matches
                                        // the spelling in WelcomeActivity. If no language is
                                        // stored it falls back to "en".
                                        RenderUtils.setLanguage(this, sharedPreferences.getString("pref_key_selected_langugae", "en"));
                                        binding.viewPager.setAdapter(new OnBoardingPagerAdapter(this));
                                        // From here on, onPageScrolled treats 4 as the last page
                                        // and the reschedule branch in onPageSelected is skipped.
                                        isInfiniteLoop = false;
                                        Ref.IntRef scrollCounter = new Ref.IntRef();
                                        // Keeps one page on each side of the current page created,
                                        // so the page next to the current one is ready before a
                                        // swipe.
                                        binding.viewPager.setOffscreenPageLimit(1);
                                        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                            @Override
                                            public void onPageScrollStateChanged(int state) {
                                            }

                                            @Override
                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                // counts scroll events that rest on the last page
                                                int lastPage = isInfiniteLoop ? 5 : 4;
                                                // The int cast truncates, so an offset of 0.7 on
                                                // page 4 still counts as resting there and
                                                // increments the counter. Any other position resets
                                                // it to 0.
                                                scrollCounter.element = (position != lastPage || ((int) positionOffset) != 0) ? 0 : scrollCounter.element + 1;
                                            }

                                            @Override
                                            public void onPageSelected(int position) {
                                                int currentItem = binding.viewPager.getCurrentItem();
                                                if (isInfiniteLoop) {
                                                    Runnable runnable = autoScrollRunnable;
                                                    Handler handler = OnBordingActivity.this.handler;
                                                    // Removing first keeps only one pending runnable, so
                                                    // the 6 s countdown restarts from this selection
                                                    // instead of stacking a second chain.
                                                    if (position == 2 || position == 4) {
                                                        handler.removeCallbacks(runnable);
                                                        handler.postDelayed(runnable, autoScrollDelay);
                                                        hideSystemUi();
                                                    }
                                                }
                                            }
                                        });
                                        ActivityOnBordingBinding binding = this.binding;
                                        // Needs the adapter already set, because the mediator
                                        // builds one tab per adapter item at attach and keeps the
                                        // selection in sync with the pager.
                                        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new PlainTabStrategy()).attach();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. The message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        super.onResume();

        View decorView; 
        DecorViewHandle viewHandle; 
        InsetsController.Api30Delegate api30Delegate;

        // Repeats the bar setup on each resume, because the system can show the bars again while
        // the activity is in the background.
        InsetsController.Delegate windowDelegate = null;

        // hides the system bars
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsController controller = ViewInsetsAccess.getInsetsController(getWindow().getDecorView());

            if (controller != null) {
                InsetsController.Delegate delegate = controller.impl;

                delegate.configureBehavior();
                // Hides only one inset type, where hideSystemUi hides two.
                delegate.hide(2);

                WindowSetup.apply(getWindow());
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(4098);
        }
        Window window = getWindow();
        decorView = getWindow().getDecorView();
        viewHandle = new DecorViewHandle(decorView);

        if (Build.VERSION.SDK_INT >= 30) {
            api30Delegate = new InsetsController.Api30Delegate(window.getInsetsController(), viewHandle);
            api30Delegate.window = window;
            windowDelegate = api30Delegate;
        } else if (Build.VERSION.SDK_INT >= 26) {
            windowDelegate = new InsetsController.Api26Delegate(window, viewHandle);
        } else {
            windowDelegate = new InsetsController.LegacyDelegate(window, viewHandle);
        }

        windowDelegate.setLightStatusBars(true);
        if (autoScrollEnabled) {
            // Starts the auto-scroll chain, which onPause stops. Without that removal a second
            // resume would run two chains at once.
            handler.postDelayed(autoScrollRunnable, autoScrollDelay);
        }
    }

    /**
     * Moves forward one page when called back. On the last page nothing happens: with 5 pages,
     * page 4 gives 5, which is not below 5.
     */
    @Override
    public void onContinue() {
        int currentItem = binding.viewPager.getCurrentItem() + 1;

        if (currentItem < binding.viewPager.getAdapter().getItemCount()) {
            binding.viewPager.setCurrentItem(currentItem);
        }
    }

    /**
     * Set true by the constructor and false in onCreate. The page callbacks read it to choose the
     * last page index and whether to reschedule.
     */
    public boolean isInfiniteLoop;

    public OnBordingActivity() {
        this.isInfiniteLoop = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes this activity and the ones below it in the same task, so going back from
        // onboarding leaves the app instead of showing an earlier screen.
        finishAffinity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the self-reposting runnable so it does not move pages while the screen is hidden.
        handler.removeCallbacks(autoScrollRunnable);
    }
}
