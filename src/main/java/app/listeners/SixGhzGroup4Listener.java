package app.listeners;

import android.view.View;

public final class SixGhzGroup4Listener implements View.OnClickListener {

    public final SignalChartActivity scanFragment;

    public SixGhzGroup4Listener(SignalChartActivity scanFragment2) {
        scanFragment = scanFragment2;
    }

    @Override
    public void onClick(View v) {
        // Redraws the chart on a retry tap.
        scanFragment.refreshChart();
    }
}
