/*
 * Holds the onboarding screen's root and four child views. All of them are passed in rather than
 * looked up here, so whoever builds this does the inflation and the id lookups.
 */
package v4;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** View binding of the onboarding screen's layout (R.layout.activity_on_bording). */
public final class ActivityOnBordingBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameLayout;
    public final FrameLayout adFrameLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Each argument is stored as given, with no null check, and the final fields cannot be
     * replaced afterwards.
     */
    public ActivityOnBordingBinding(ConstraintLayout root, FrameLayout frameLayout, FrameLayout adFrameLayout,
                                    TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.adFrameLayout = adFrameLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
