package app.listeners;

import android.view.View;

/**
 * Each click redraws the fragment's chart; this listener keeps no state.
 */
public final class RetryClickListener7 implements View.OnClickListener {
    public final ScanFragment fragment;

    public RetryClickListener7(ScanFragment wifiInfoFragment) {
        this.fragment = wifiInfoFragment;
    }

    @Override
    public void onClick(View v) {
        int zero = ScanFragment.ZERO;
        fragment.refreshChart();

    }
}
