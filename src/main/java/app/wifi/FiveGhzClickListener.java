/*
 * Switches a ChannelGraphFragment to 5 GHz: only the 5 GHz button is selected and only the 5 GHz
 * graph is shown.
 */
package app.wifi;

import android.view.View;

import model.Band;

public final class FiveGhzClickListener implements View.OnClickListener {

    public final ChannelGraphFragment fragment;

    public FiveGhzClickListener(ChannelGraphFragment chartFragment) {
	fragment = chartFragment;
    }

    @Override
    public void onClick(View v) {
	fragment.binding.fiveGhzButton.setSelected(true);
	fragment.binding.twoGhzButton.setSelected(false);
	fragment.binding.sixGhzButton.setSelected(false);
	fragment.binding.fiveGhzGraph.setVisibility(View.VISIBLE);
	fragment.binding.sixGhzGraph.setVisibility(View.GONE);
	// channelMode is set before updateChart so that the redraw, and BandFilter, use the new band.
	fragment.channelMode = Band.FIVE;
	fragment.viewModel.bandLiveData.setValue(Band.FIVE);
	fragment.updateChart();
    }
}
