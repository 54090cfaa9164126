/*
 * Supplies the two pages of a ViewPager2. Page 0 is an access point fragment and page 1 is a
 * channel graph fragment. Each page gets a fresh Bundle holding the keys param1 and param2.
 */
package app.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.wifi.AccessPointFragment;
import app.wifi.ChannelGraphFragment;

public final class AnalysisPagerAdapter extends FragmentStateAdapter {

    public AnalysisPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            Fragment fragment = new AccessPointFragment();

            Bundle args = new Bundle();
            args.putString("param1", "param1");

            args.putString("param2", "param2");
            fragment.setArguments(args);
            return fragment;
        } else if (position == 1) {
            Fragment fragment = new ChannelGraphFragment();

            Bundle args = new Bundle();
            args.putString("param1", "param1");

            args.putString("param2", "param2");
            fragment.setArguments(args);
            return fragment;
        } else {
            // Positions outside 0 and 1 are rejected.
            throw new IllegalArgumentException("Invalid position");
        }
    }

    @Override
    public int getItemCount() {
        // Must match the branches in createFragment, because any position from 2 up reaches the
        // exception.
        return 2;
    }
}
