package app.listeners;

import android.view.View;

public final class ScanRetryClickListenerAlt implements View.OnClickListener {

    public final SignalChartActivity scanFragment;

    public ScanRetryClickListenerAlt(SignalChartActivity scanFragment2) {
        scanFragment = scanFragment2;
    }

    @Override
    public void onClick(View v) {
        // Redraws the chart on a retry tap.
        scanFragment.refreshChart();
    }
}
