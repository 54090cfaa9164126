/*
 * Handles a tap on the band switch of the signal chart by moving SignalChartActivity to the next
 * band, toggling the 5 GHz and 6 GHz views, then redrawing. The listener holds the activity and
 * changes its band field and binding directly. The chart activity's band field therefore must be
 * set before refreshChart runs.
 */
package app.listeners;

import android.view.View;

import model.Band;

public final class ChartBandSwitchListener implements View.OnClickListener {
    public final SignalChartActivity activity;

    public ChartBandSwitchListener(SignalChartActivity chartActivity) {
        this.activity = chartActivity;
    }

    @Override
    public void onClick(View view) {
        SignalChartActivity chartActivity = this.activity;
        // Cycles the shown band: 2.4 GHz -> 5 GHz -> 6 GHz -> 2.4 GHz
        switch (chartActivity.band) {
            // From 5 GHz to 6 GHz, the 5 GHz layout is hidden (8 is View.GONE) and the 6 GHz
            // scroll view is shown (0 is View.VISIBLE).
            case FIVE:
                chartActivity.band = Band.SIX;
                chartActivity.binding.fiveGhzLayout.setVisibility(8);
                chartActivity.binding.sixGhzScrollView.setVisibility(0);
                break;
            case TWO:
                chartActivity.band = Band.FIVE;
                chartActivity.binding.fiveGhzLayout.setVisibility(0);
                chartActivity.binding.sixGhzScrollView.setVisibility(8);
                break;
            case SIX:
                // Back to 2.4 GHz, both band-specific views are hidden.
                chartActivity.band = Band.TWO;
                chartActivity.binding.fiveGhzLayout.setVisibility(8);
                chartActivity.binding.sixGhzScrollView.setVisibility(8);
                break;
        }
        // This runs after the switch, so the redraw sees the band that was just set.
        chartActivity.refreshChart();
    }
}
