/*
 * A click handler that redraws the given ChannelGraphFragment's chart through updateChart.
 */
package app.wifi;

import android.view.View;

public final class ChartRedrawClickListener implements View.OnClickListener {

	public final ChannelGraphFragment fragment;

	public ChartRedrawClickListener(ChannelGraphFragment chartFragment) {
		fragment = chartFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.updateChart();
	}
}
