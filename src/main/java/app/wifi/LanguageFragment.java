/*
 * Shows the language onboarding page and moves the flow on through the host's OnboardingCallback.
 * onAttach keeps the host as callback when it implements the interface, and applies the language
 * saved in "slideshow_pref", defaulting to "en". onCreateView checks each expected child view in
 * order and keeps the root, the continue TextView and the toolbar image. It then loads an image
 * into that view with Glide and wires the button. A click calls onContinue, or does nothing when
 * the host is not a callback. The static PrefsHelper.m_csPref, shared with the other onboarding
 * pages, is reassigned on attach, on view creation and on each click.
 */
package app.wifi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bindings.OnboardPageLanguageBinding;
import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import app.hotspot2.PrefsHelper;
import app.hotspot2.RenderUtils;
import onboarding.OnboardingCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class LanguageFragment extends BaseFragment {
    /**
     * Null until onCreateView has found every required view.
     */
    public OnboardPageLanguageBinding binding;

    /**
     * Non-null only when the host context implements OnboardingCallback; the click handler checks
     * it before calling.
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
        // The application context gives the same preference file no matter which activity hosts
        // the page.
        SharedPreferences sharedPreferences = MyApplication.AppState.getAppContext().getSharedPreferences("slideshow_pref", 0);
        PrefsHelper.m_csPref = sharedPreferences;
        // Kotlin lateinit-style guard: a null result throws UninitializedPropertyAccessException
        // for m_csPref.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("m_csPref");
            throw null;
        }
        // The key is read as spelled; with no saved value the page uses "en".
        String string = sharedPreferences.getString("pref_key_selected_langugae", "en");
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNull(string);
        // Applied in onAttach, ahead of onCreateView inflating this page.
        RenderUtils.setLanguage(activity, string);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(2131492984, viewGroup, false);
        // Every view of the layout is required; the first missing one is reported below.
        int viewId = R.id.btn_continue;
        // viewId is updated before each lookup, so the exception below names the first missing
        // view. If toolbarImageView is absent, every earlier check passes and the message names
        // toolbarImageView.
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
                                // Unlike GetStartedFragment, this layout is not checked for
                                // starsContainer; the toolbar image is required instead and kept.
                                viewId = R.id.toolbar;
                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                    viewId = R.id.toolbarImageView;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.toolbarImageView);
                                    if (imageView != null) {
                                        viewId = R.id.toolbarRelativeLayout;
                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.toolbarRelativeLayout)) != null) {
                                            viewId = R.id.toolbarTitleTextView;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitleTextView)) != null) {
                                                // The binding keeps the root, the continue TextView
                                                // and the toolbar image; the other checked views are
                                                // dropped.
                                                this.binding = new OnboardPageLanguageBinding((RelativeLayout) inflate, textView, imageView);
                                                androidx.fragment.app.FragmentActivity activity = requireActivity();
                                                // Glide.with(activity) ties the request to the
                                                // activity lifecycle, so it stops when the activity
                                                // is destroyed; the argument is a resource id.
                                                com.bumptech.glide.Glide.with(activity).load(2131165695).into(this.binding.imageView);
                                                // The result is discarded; requireContext throws
                                                // IllegalStateException when the fragment is
                                                // detached, so it acts only as an attachment check.
                                                requireContext();
                                                // 0 is View.VISIBLE, so the image is shown
                                                // explicitly.
                                                this.binding.imageView.setVisibility(0);
                                                // PrefsHelper.m_csPref is a static field shared by all
                                                // onboarding pages and is repointed at
                                                // "slideshow_pref" here.
                                                PrefsHelper.m_csPref = requireContext().getSharedPreferences("slideshow_pref", 0);
                                                // The returned flag is not used here.
                                                PrefsHelper.getBoolean("IS_FIRST_SPLASH", false);
                                                MyApplication myApplication = MyApplication.instance;
                                                // Throws NullPointerException when
                                                // MyApplication.instance is unset; nothing else
                                                // reads the value.
                                                Intrinsics.checkNotNull(myApplication);
                                                this.binding.textView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        LanguageFragment languageFragment = LanguageFragment.this;
                                                        // The repointing and flag read are repeated at click
                                                        // time.
                                                        PrefsHelper.m_csPref = languageFragment.requireContext().getSharedPreferences("slideshow_pref", 0);
                                                        PrefsHelper.getBoolean("IS_FIRST_SPLASH", false);
                                                        MyApplication myApplication2 = MyApplication.instance;
                                                        Intrinsics.checkNotNull(myApplication2);
                                                        OnboardingCallback onboardingCallback = languageFragment.listener;
                                                        // Without a callback host the tap is ignored.
                                                        if (onboardingCallback != null) {
                                                            onboardingCallback.onContinue();
                                                        }
                                                    }
                                                });
                                                RelativeLayout root = this.binding.root;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                // The root of the inflated layout becomes the
                                                // fragment's view.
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
        // Reached only when a lookup returned null; getResourceName throws
        // Resources.NotFoundException for an unknown id.
        String resourceName = inflate.getResources().getResourceName(viewId);
        // Raising at view creation reports the missing view by name instead of failing later on a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
