/*
 * Shows a skippable onboarding splash page that moves the flow on through the host's
 * OnboardingCallback. onAttach only records the host as callback when it implements the interface.
 * Unlike the language-aware pages, it applies no saved language. onCreateView checks each expected
 * child view in order, then fills a SplashBinding field by field with the root, the continue
 * TextView and starsContainer. It wires that TextView as the skip action. View creation and each
 * click both point the shared PrefsHelper.m_csPref at "slideshow_pref" and read IS_FIRST_SPLASH.
 */
package app.wifi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.SplashBinding;
import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import app.hotspot2.PrefsHelper;
import onboarding.OnboardingCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class SplashFragment extends BaseFragment {
    /**
     * Null until onCreateView has found every required view.
     */
    public SplashBinding binding;

    /**
     * Set in onAttach only for hosts that implement OnboardingCallback; otherwise null, and a tap
     * does nothing.
     */
    public OnboardingCallback listener;

    @Override
    public final void onAttach(Context context) {
        // A null context throws before the superclass attach runs.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof OnboardingCallback) {
            this.listener = (OnboardingCallback) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false; the fragment manager adds the returned root to the container.
        View inflate = layoutInflater.inflate(2131492982, viewGroup, false);
        // Every view of the layout is required; the first missing one is reported below.
        int viewId = R.id.btn_continue;
        // viewId always holds the id about to be looked up, so the throw names the first missing
        // one. If starsContainer is absent, the five stars pass and the message names
        // starsContainer.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_continue);
        if (textView != null) {
            viewId = R.id.star1;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.star1)) != null) {
                viewId = R.id.star2;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.star2)) != null) {
                    viewId = R.id.star3;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.star3)) != null) {
                        viewId = R.id.star4;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.star4)) != null) {
                            viewId = R.id.star5;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.star5)) != null) {
                                viewId = R.id.starsContainer;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.starsContainer);
                                if (frameLayout != null) {
                                    viewId = R.id.toolbar;
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                        viewId = R.id.toolbarRelativeLayout;
                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.toolbarRelativeLayout)) != null) {
                                            viewId = R.id.toolbarTitleTextView;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitleTextView)) != null) {
                                                // SplashBinding is filled by assignment, not through
                                                // a constructor, so all three fields must be set
                                                // here before the listener reads skip.
                                                SplashBinding splashBinding = new SplashBinding();
                                                splashBinding.root = (RelativeLayout) inflate;
                                                // The btn_continue view is stored as skip and
                                                // becomes the skip action below.
                                                splashBinding.skip = textView;
                                                splashBinding.starsContainer = frameLayout;
                                                this.binding = splashBinding;
                                                // PrefsHelper.m_csPref is a static field shared by all
                                                // onboarding pages. Each page points it at
                                                // "slideshow_pref" again before reading. Mode 0 is
                                                // MODE_PRIVATE.
                                                PrefsHelper.m_csPref = requireContext().getSharedPreferences("slideshow_pref", 0);
                                                // The returned flag is not used here.
                                                PrefsHelper.getBoolean("IS_FIRST_SPLASH", false);
                                                MyApplication myApplication = MyApplication.instance;
                                                // Throws NullPointerException if
                                                // MyApplication.instance is not yet set.
                                                Intrinsics.checkNotNull(myApplication);
                                                ((TextView) this.binding.skip).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        SplashFragment splashFragment = SplashFragment.this;
                                                        // Repeats the repointing and flag read at click
                                                        // time.
                                                        PrefsHelper.m_csPref = splashFragment.requireContext().getSharedPreferences("slideshow_pref", 0);
                                                        PrefsHelper.getBoolean("IS_FIRST_SPLASH", false);
                                                        MyApplication myApplication2 = MyApplication.instance;
                                                        Intrinsics.checkNotNull(myApplication2);
                                                        OnboardingCallback onboardingCallback = splashFragment.listener;
                                                        // Without a callback host the tap has no effect.
                                                        if (onboardingCallback != null) {
                                                            onboardingCallback.onContinue();
                                                        }
                                                    }
                                                });
                                                // The cast assumes the inflated root is a
                                                // RelativeLayout, as assigned to splashBinding.root
                                                // above.
                                                RelativeLayout root = (RelativeLayout) this.binding.root;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName throws
        // Resources.NotFoundException for an unknown id.
        String resourceName = inflate.getResources().getResourceName(viewId);
        // The exception names the missing view, so a layout that lacks an expected id fails as
        // soon as the page is created.
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
