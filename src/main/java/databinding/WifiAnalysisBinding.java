/*
 * Groups the Wi-Fi analysis screen's root, tab strip, nested top-bar binding and pager. The caller
 * supplies each one, and each is stored unchanged.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Views of activity_wifi_analysis (WifiAnalysisActivity). */
public final class WifiAnalysisBinding {
    public final RelativeLayout root;
    public final TabLayout tabLayout;
    /**
     * A binding of its own, so the top bar's views are reached through it.
     */
    public final AnalysisTopbarBinding topbar;
    public final ViewPager2 viewPager;

    public WifiAnalysisBinding(RelativeLayout root, TabLayout tabLayout, AnalysisTopbarBinding topbar, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.topbar = topbar;
        this.viewPager = viewPager;
    }
}
