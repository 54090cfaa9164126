package app.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ChannelGraphBinding;
import app.wifi.ChannelGraphFragment;
import model.Band;

/**
 * Follows the band chosen on either analysis page: selects its button, shows its chip group and
 * redraws the graph. It does not post the band back.
 */
public final class ChannelGraphObserver implements Observer<Band> {
    public final ChannelGraphFragment fragment;

    public ChannelGraphObserver(ChannelGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Band band) {
        ChannelGraphBinding binding = fragment.binding;
        fragment.channelMode = band;
        binding.twoGhzButton.setSelected(band == Band.TWO);
        binding.fiveGhzButton.setSelected(band == Band.FIVE);
        binding.sixGhzButton.setSelected(band == Band.SIX);
        binding.fiveGhzGraph.setVisibility(band == Band.FIVE ? View.VISIBLE : View.GONE);
        binding.sixGhzGraph.setVisibility(band == Band.SIX ? View.VISIBLE : View.GONE);
        fragment.updateChart();
    }
}
