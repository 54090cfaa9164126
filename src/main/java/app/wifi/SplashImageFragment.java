/*
 * Shows an onboarding page with an image and a continue button that moves the flow on through the
 * host's OnboardingCallback. onAttach only records the host as callback. onCreateView requires
 * each expected child view in order, including both starsContainer and the toolbar image. It keeps
 * the root, button, stars container and image in a SplashImageBinding. It then points
 * PrefsHelper.m_csPref at "slideshow_pref" before loading an image with Glide. Unlike the other
 * callback-driven pages, the click touches no preferences; it checks attachment and calls
 * onContinue.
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

import bindings.SplashImageBinding;
import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import app.hotspot2.PrefsHelper;
import onboarding.OnboardingCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class SplashImageFragment extends BaseFragment {

    /**
     * Non-null only when the host context implements OnboardingCallback.
     */
    public OnboardingCallback listener;
    /**
     * Null until onCreateView has found every required view.
     */
    public SplashImageBinding binding;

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
        // attachToRoot is false; the fragment manager attaches the returned root.
        View inflate = layoutInflater.inflate(2131492983, viewGroup, false);
        // Every view of the layout is required; the first missing one is reported below.
        int viewId = R.id.btn_continue;
        // Each viewId update precedes its lookup, so a failure names that view. If star5 is
        // absent, star1 to star4 pass and the message names star5.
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
                                        // This page requires both starsContainer and the toolbar
                                        // image, more views than any other page shown.
                                        viewId = R.id.toolbarImageView;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.toolbarImageView);
                                        if (imageView != null) {
                                            viewId = R.id.toolbarRelativeLayout;
                                            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.toolbarRelativeLayout)) != null) {
                                                viewId = R.id.toolbarTitleTextView;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitleTextView)) != null) {
                                                    // The binding keeps four views: the root, the
                                                    // continue TextView, starsContainer and the toolbar
                                                    // image.
                                                    this.binding = new SplashImageBinding((RelativeLayout) inflate, textView, frameLayout, imageView);
                                                    // PrefsHelper.m_csPref is a static field shared by all
                                                    // onboarding pages and is repointed at
                                                    // "slideshow_pref" here.
                                                    PrefsHelper.m_csPref = requireContext().getSharedPreferences("slideshow_pref", 0);
                                                    // The returned flag is not used here.
                                                    PrefsHelper.getBoolean("IS_FIRST_SPLASH", false);
                                                    MyApplication myApplication = MyApplication.instance;
                                                    // Throws NullPointerException when
                                                    // MyApplication.instance is unset.
                                                    Intrinsics.checkNotNull(myApplication);
                                                    androidx.fragment.app.FragmentActivity activity = requireActivity();
                                                    // The request is tied to the activity lifecycle; the
                                                    // argument is a resource id, the same one
                                                    // LanguageFragment loads.
                                                    com.bumptech.glide.Glide.with(activity).load(2131165695).into((ImageView) this.binding.image);
                                                    // Result discarded; it only throws
                                                    // IllegalStateException if the fragment is no longer
                                                    // attached.
                                                    requireContext();
                                                    ((ImageView) this.binding.image).setVisibility(0);
                                                    ((TextView) this.binding.continueButton).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            SplashImageFragment splashImageFragment = SplashImageFragment.this;
                                                            // Acts only as an attachment check, since
                                                            // requireContext throws when the fragment is
                                                            // detached.
                                                            splashImageFragment.requireContext();
                                                            OnboardingCallback onboardingCallback = splashImageFragment.listener;
                                                            // Without a callback host the tap is ignored.
                                                            if (onboardingCallback != null) {
                                                                onboardingCallback.onContinue();
                                                            }
                                                        }
                                                    });
                                                    // The root of the inflated layout becomes the
                                                    // fragment's view.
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
        }
        // Reached only when a lookup returned null; getResourceName throws
        // Resources.NotFoundException for an unknown id.
        String resourceName = inflate.getResources().getResourceName(viewId);
        // The exception names the missing view instead of failing later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
