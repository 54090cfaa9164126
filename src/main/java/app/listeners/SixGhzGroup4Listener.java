/*
 * Passes each click straight to the chart activity's refreshChart. It stores nothing besides the
 * activity given at construction.
 */
package app.listeners;

import android.view.View;

public final class SixGhzGroup4Listener implements View.OnClickListener {

    public final SignalChartActivity chartActivity;

    public SixGhzGroup4Listener(SignalChartActivity chartScreen) {
        chartActivity = chartScreen;
    }

    @Override
    public void onClick(View v) {
        // Redraws the chart on a retry tap.
        chartActivity.refreshChart();
    }
}
