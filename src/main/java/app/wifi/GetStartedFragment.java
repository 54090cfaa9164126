/*
 * Shows the get-started onboarding page, whose button leaves onboarding for WelcomeActivity.
 * onAttach applies the language saved in "slideshow_pref" before any view exists, and falls back
 * to "en" when none is saved. onCreateView inflates the layout and checks each expected child view
 * in a fixed order. It then builds the binding from three of those views and wires the button. A
 * click opens WelcomeActivity and finishes the host activity. Like the other onboarding pages, it
 * shares the static PrefsHelper.m_csPref and reassigns it each time before reading.
 */
package app.wifi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.onbordingnew.WelcomeActivity;
import holders.OnboardPageGetStartedBinding;
import app.hotspot2.PrefsHelper;
import app.hotspot2.RenderUtils;
import onboarding.OnboardingCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class GetStartedFragment extends BaseFragment {
    /**
     * Null until onCreateView has found every required view.
     */
    public OnboardPageGetStartedBinding binding;

    /**
     * Assigned in onAttach only when the host context implements OnboardingCallback; otherwise it
     * stays null.
     */
    public OnboardingCallback listener;

    @Override
    public final void onAttach(Context context) {
        // A null context throws here, before super.onAttach runs.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof OnboardingCallback) {
            this.listener = (OnboardingCallback) context;
        }
        // Read through the application context, so every page opens the same "slideshow_pref" file
        // whichever activity hosts it.
        SharedPreferences sharedPreferences = MyApplication.AppState.getAppContext().getSharedPreferences("slideshow_pref", 0);
        PrefsHelper.m_csPref = sharedPreferences;
        // Mirrors a Kotlin lateinit check: a null preferences object throws
        // UninitializedPropertyAccessException naming m_csPref, and the throw null is never
        // reached.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("m_csPref");
            throw null;
        }
        // A missing key yields "en".
        String string = sharedPreferences.getString("pref_key_selected_langugae", "en");
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNull(string);
        // Runs in onAttach, so the language is set before onCreateView inflates this page.
        RenderUtils.setLanguage(activity, string);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the returned root itself.
        View inflate = layoutInflater.inflate(2131492985, viewGroup, false);
        // Every view of the layout is required; the first missing one is reported below.
        int viewId = R.id.btn_continue;
        // viewId is set before each lookup, so a null result leaves it naming that view. For
        // example, if star3 is absent, star1 and star2 pass, viewId holds R.id.star3 and the
        // exception names star3.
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
                                                // Only the root, the continue TextView and
                                                // starsContainer are kept; the stars and toolbar
                                                // views are checked for presence and then dropped.
                                                this.binding = new OnboardPageGetStartedBinding((RelativeLayout) inflate, textView, frameLayout);
                                                // PrefsHelper.m_csPref is a static field shared by all
                                                // onboarding pages and is repointed at
                                                // "slideshow_pref" here.
                                                PrefsHelper.m_csPref = requireContext().getSharedPreferences("slideshow_pref", 0);
                                                // The returned flag is not used here.
                                                PrefsHelper.getBoolean("IS_FIRST_SPLASH", false);
                                                MyApplication myApplication = MyApplication.instance;
                                                // Throws NullPointerException if
                                                // MyApplication.instance is not set yet; the value
                                                // is not used afterwards.
                                                Intrinsics.checkNotNull(myApplication);
                                                ((TextView) this.binding.getStartedButton).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        GetStartedFragment getStartedFragment = GetStartedFragment.this;
                                                        // Repeats the repointing and flag read at click time
                                                        // instead of relying on what onCreateView set.
                                                        PrefsHelper.m_csPref = getStartedFragment.requireContext().getSharedPreferences("slideshow_pref", 0);
                                                        PrefsHelper.getBoolean("IS_FIRST_SPLASH", false);
                                                        MyApplication myApplication2 = MyApplication.instance;
                                                        Intrinsics.checkNotNull(myApplication2);
                                                        Intent intent = new Intent(getStartedFragment.requireActivity(), (Class<?>) WelcomeActivity.class);
                                                        // Throws IllegalStateException when the fragment is not attached to an activity.
                                                        getStartedFragment.startActivity(intent, null);
                                                        // Finishing after startActivity removes the
                                                        // onboarding activity, so Back from WelcomeActivity
                                                        // does not return to this page.
                                                        getStartedFragment.requireActivity().finish();
                                                    }
                                                });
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
        // Reached only when a lookup returned null. getResourceName turns viewId into its full
        // resource name and throws Resources.NotFoundException for an unknown id.
        String resourceName = inflate.getResources().getResourceName(viewId);
        // Failing at view creation exposes a layout mismatch at once instead of as a later null
        // dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
