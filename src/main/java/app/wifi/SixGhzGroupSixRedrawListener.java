/*
 * A click handler that only redraws the chart; the fragment's band and selection state stay
 * unchanged.
 */
package app.wifi;

import android.view.View;

public final class SixGhzGroupSixRedrawListener implements View.OnClickListener {

    public final ChannelGraphFragment fragment;

    public SixGhzGroupSixRedrawListener(ChannelGraphFragment chartFragment) {
	fragment = chartFragment;
    }

    @Override
    public void onClick(View v) {
	fragment.updateChart();
    }
}
