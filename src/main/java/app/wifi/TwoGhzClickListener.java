/*
 * Switches a ChannelGraphFragment to 2.4 GHz: only the 2 GHz button is selected, and both the 5
 * GHz and 6 GHz graphs are hidden.
 */
package app.wifi;

import android.view.View;

import model.Band;

public final class TwoGhzClickListener implements View.OnClickListener {

    public final ChannelGraphFragment fragment;

    public TwoGhzClickListener(ChannelGraphFragment chartFragment) {
	fragment = chartFragment;
    }

    @Override
    public void onClick(View v) {
	fragment.binding.fiveGhzButton.setSelected(false);
	fragment.binding.twoGhzButton.setSelected(true);
	fragment.binding.sixGhzButton.setSelected(false);
	fragment.binding.fiveGhzGraph.setVisibility(View.GONE);
	fragment.binding.sixGhzGraph.setVisibility(View.GONE);
	// channelMode is set before updateChart so that the redraw, and BandFilter, use the new band.
	fragment.channelMode = Band.TWO;
	fragment.viewModel.bandLiveData.setValue(Band.TWO);
	fragment.updateChart();
    }
}
