/*
 * Switches a ChannelGraphFragment to 6 GHz: only the 6 GHz button is selected and only the 6 GHz
 * graph is shown.
 */
package app.wifi;

import android.view.View;

import model.Band;

public final class SixGhzClickListener implements View.OnClickListener {

    public final ChannelGraphFragment fragment;

    public SixGhzClickListener(ChannelGraphFragment chartFragment) {
	fragment = chartFragment;
    }

    @Override
    public void onClick(View v) {
	fragment.binding.fiveGhzButton.setSelected(false);
	fragment.binding.twoGhzButton.setSelected(false);
	fragment.binding.sixGhzButton.setSelected(true);
	fragment.binding.fiveGhzGraph.setVisibility(View.GONE);
	fragment.binding.sixGhzGraph.setVisibility(View.VISIBLE);
	// channelMode is set before updateChart so that the redraw, and BandFilter, use the new band.
	fragment.channelMode = Band.SIX;
	fragment.viewModel.bandLiveData.setValue(Band.SIX);
	fragment.updateChart();
    }
}
