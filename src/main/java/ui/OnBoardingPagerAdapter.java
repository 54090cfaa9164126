/*
 * Supplies ViewPager2 with a new fragment for each onboarding page. The fragment class is picked
 * from the page index, and that same index is handed to the fragment as an argument. The page
 * count is fixed at five, so positions run from 0 to 4.
 */
package ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.wifi.GetStartedFragment;
import app.wifi.LanguageFragment;
import app.wifi.SplashFragment;
import app.wifi.SplashImageFragment;

/**
 * The five onboarding pages. Each page gets its index under "position"; the Get-started page,
 * which leaves onboarding, comes last.
 */
public final class OnBoardingPagerAdapter extends FragmentStateAdapter {
    public static final int PAGE_COUNT = 5;

    public OnBoardingPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Indices 1 and 3 both build a SplashImageFragment, so the "position" argument is the only
        // thing set here that differs between them. Any index other than 0 to 3 falls to default,
        // and with five pages only index 4 reaches it.
        switch (position) {
            case 0:
                fragment = new SplashFragment();
                break;
            case 1:
                fragment = new SplashImageFragment();
                break;
            case 2:
                fragment = new LanguageFragment();
                break;
            case 3:
                fragment = new SplashImageFragment();
                break;
            default:
                fragment = new GetStartedFragment();
                break;
        }
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // If this is raised without a new case, each extra page becomes another GetStartedFragment
        // through the default branch.
        return PAGE_COUNT;
    }
}
