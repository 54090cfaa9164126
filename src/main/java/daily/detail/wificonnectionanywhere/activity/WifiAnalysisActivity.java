/*
 * Runs the Wi-Fi analysis screen: a ViewPager2 of pages from AnalysisPagerAdapter, with a
 * TabLayout kept in step by TabLayoutMediator and a topbar with a back icon. onCreate checks each
 * required view and throws a NullPointerException naming the first one that is missing. It then
 * stores the views in the binding field and attaches the adapter before the mediator. It reads a
 * reward flag from SettingsStore and registers a page callback that moves the isNew marker to the
 * selected tab. Both back paths go through listeners or AdManager, and each resume calls
 * MyApplication.hideSystemUi.
 */
package daily.detail.wificonnectionanywhere.activity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import databinding.WifiAnalysisBinding;

import databinding.AnalysisTopbarBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;

import androidx.viewbinding.ViewBindings;

import common.SettingsStore;


import app.listeners.AnalysisBackClickListener;
import app.listeners.AnalysisPagerAdapter;
import app.listeners.TabTitleConfigurator;
import app.listeners.BaseActivity;

import sdk.daily.ads.AdManager;

public final class WifiAnalysisActivity extends BaseActivity {

    /**
     * Assigned in onCreate and read again inside the page-change callback. Each read checks for
     * null and throws UninitializedPropertyAccessException naming binding, so no callback may run
     * before onCreate assigns it.
     */
    public WifiAnalysisBinding binding;

    /**
     * The activity finishes only from onFinished, so if the ad callback never fires the screen
     * stays open.
     */
    @Override
    public final void onBackPressedHook() {
        AdManager adManager = AdManager.getInstance(this);
        AdManager.AdFinishedCallback callback = new AdManager.AdFinishedCallback() {
            @Override
            public final void onFinished() {
                WifiAnalysisActivity.this.finish();
            }
        };
        // Unlike WelcomeBackActivity, no flag is consulted here: each back press goes through
        // showBackPressAd.
        AdManager.showBackPressAd(this, callback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View inflate = getLayoutInflater().inflate(R.layout.activity_wifi_analysis, null, false);
        // The cast requires the layout root to be a RelativeLayout; the same object then serves as
        // the binding root and as the content view.
        RelativeLayout rootLayout = (RelativeLayout) inflate;
        // i tracks the root-level ID under test. The labelled block below lets a missing toolbar
        // child and a missing root-level view end in different throws.
        int i = R.id.rl1_adview;
        missingView:
        {
            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl1_adview) != null) {
                i = R.id.rl2_adview_container;
                if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl2_adview_container) != null) {
                    i = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
                    if (tabLayout != null) {
                        i = R.id.topbar;

                        View toolbar = ViewBindings.findChildViewById(inflate, R.id.topbar);
                        if (toolbar != null) {
                            // Toolbar children are looked up inside topbar, so toolbarViewId is tracked
                            // separately and its name is resolved from the toolbar's resources.
                            int toolbarViewId = R.id.back_icon;
                            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(toolbar, R.id.back_icon);
                            if (backIcon != null) {
                                toolbarViewId = R.id.img_appicon;
                                if ((ImageView) ViewBindings.findChildViewById(toolbar, R.id.img_appicon) != null) {
                                    toolbarViewId = R.id.text_view_title;
                                    if ((TextView) ViewBindings.findChildViewById(toolbar, R.id.text_view_title) != null) {
                                        // The cast requires the topbar include's root to be a
                                        // RelativeLayout.
                                        RelativeLayout toolbarLayout = (RelativeLayout) toolbar;
                                        // Only the topbar layout and its back icon are kept;
                                        // img_appicon and text_view_title are checked for presence
                                        // but not stored.
                                        AnalysisTopbarBinding topbarBinding = new AnalysisTopbarBinding(toolbarLayout, backIcon);
                                        i = R.id.text3;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text3)) != null) {
                                            i = R.id.viewPager2;
                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager2);
                                            if (viewPager2 != null) {
                                                // The binding is built before setContentView, and
                                                // the adapter, mediator and listeners below all
                                                // reach the views through it.
                                                this.binding = new WifiAnalysisBinding(rootLayout, tabLayout, topbarBinding, viewPager2);
                                                setContentView(rootLayout);

                                                WifiAnalysisBinding binding2 = this.binding;
                                                if (binding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The adapter receives this activity and becomes the
                                                // pager's page source, which the mediator below
                                                // depends on.
                                                AnalysisPagerAdapter adapter = new AnalysisPagerAdapter(this);
                                                ((ViewPager2) binding2.viewPager).setAdapter(adapter);
                                                WifiAnalysisBinding binding3 = this.binding;
                                                if (binding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                TabTitleConfigurator strategy = new TabTitleConfigurator(this);
                                                // attach must come after setAdapter.
                                                // TabLayoutMediator reads the pager's adapter to
                                                // create one tab per page and calls
                                                // TabTitleConfigurator for each tab, and it throws
                                                // if no adapter is set.
                                                new TabLayoutMediator((TabLayout) binding3.tabLayout, (ViewPager2) binding3.viewPager, strategy).attach();
                                                SettingsStore settingsStore = null;
                                                try {
                                                    // If the SettingsStore constructor throws,
                                                    // settingsStore stays null, and checkNotNull on the
                                                    // next statement ends onCreate with a
                                                    // NullPointerException before any listener is
                                                    // attached.
                                                    settingsStore = new SettingsStore(this);
                                                } catch (Exception unused) {
                                                }
                                                Intrinsics.checkNotNull(settingsStore);
                                                WifiAnalysisBinding binding5;
                                                // An absent reward_wifi_analysis key reads as "0",
                                                // so only the exact stored string "1" takes the
                                                // first branch.
                                                if (Intrinsics.areEqual(settingsStore.preferences.getString("reward_wifi_analysis", "0"), "1")) {
                                                    binding5 = this.binding;
                                                    if (binding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    binding5 = this.binding;
                                                    if (binding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                }
                                                View tabLayout2 = ((TabLayout) binding5.tabLayout);
                                                Intrinsics.checkNotNullExpressionValue(tabLayout2, "tabLayout");
                                                WifiAnalysisBinding binding6 = this.binding;
                                                if (binding6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // AnalysisBackClickListener receives this activity,
                                                // tying the toolbar back icon to this screen.
                                                binding6.topbar.backIcon.setOnClickListener(new AnalysisBackClickListener(this));
                                                WifiAnalysisBinding binding7 = this.binding;
                                                if (binding7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Only onPageSelected does work: it receives a page position and
                                                // updates the tab badges, while the other two are empty.
                                                // The callback is added to the pager's callback list
                                                // right after it is built.
                                                ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                                                    @Override
                                                    public final void onPageScrollStateChanged(int position) {
                                                    }

                                                    @Override
                                                    public final void onPageScrolled(int positionIndex, float positionOffset, int positionOffsetPixels) {
                                                    }

                                                    @Override
                                                    public final void onPageSelected(int position) {
                                                        WifiAnalysisActivity activity = WifiAnalysisActivity.this;
                                                        if (position == 0) {
                                                            Intrinsics.checkNotNull(MyApplication.instance);
                                                        } else if (position == 1) {
                                                            Intrinsics.checkNotNull(MyApplication.instance);
                                                            Intrinsics.checkNotNull(MyApplication.instance);
                                                            View tabLayoutView = activity.findViewById(R.id.tabLayout);
                                                            Intrinsics.checkNotNullExpressionValue(tabLayoutView, "findViewById(...)");
                                                        }
                                                        WifiAnalysisBinding binding8 = activity.binding;
                                                        if (binding8 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Show the indicator only on the selected tab.
                                                        int tabCount = ((TabLayout) binding8.tabLayout).getTabCount();
                                                        // The tab count is read once before the loop, but
                                                        // the binding is re-checked on each pass, so a
                                                        // cleared binding throws mid-loop rather than
                                                        // skipping tabs.
                                                        for (int i2 = 0; i2 < tabCount; i2++) {
                                                            WifiAnalysisBinding binding9 = activity.binding;
                                                            if (binding9 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            TabLayout.Tab tab = ((TabLayout) binding9.tabLayout).getTabAt(i2);
                                                            // Tabs without a custom view or without a
                                                            // isNew child are skipped.
                                                            View customView = tab != null ? tab.getCustomView() : null;
                                                            View indicator = customView != null ? customView.findViewById(R.id.isNew) : null;
                                                            if (indicator != null) {
                                                                // INVISIBLE rather than GONE keeps the indicator's
                                                                // space in the layout, so tab contents do not shift
                                                                // as the selection moves.
                                                                indicator.setVisibility(i2 == position ? 0 : 4);
                                                            }
                                                        }
                                                    }
                                                };
                                                ((ViewPager2) binding7.viewPager).registerOnPageChangeCallback(pageChangeCallback);

                                                return;

                                            }

                                        }
                                        // A missing text3 or viewPager2 breaks out to the final
                                        // throw, skipping the toolbar-child throw, so the message
                                        // names the root-level ID in i.
                                        break missingView;
                                    }
                                }
                            }
                            // Thrown only when a toolbar child is missing; toolbarViewId is
                            // resolved through the toolbar's resources, for example naming
                            // img_appicon when that icon is absent.
                            throw new NullPointerException("Missing required view with ID: ".concat(toolbar.getResources().getResourceName(toolbarViewId)));
                        }
                    }
                }
            }
        }
        // Reached when a root-level view is missing; for example, a missing tabLayout leaves i at
        // R.id.tabLayout and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.hideSystemUi(this);
    }
}
