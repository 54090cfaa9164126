/*
 * Redraws the signal chart when clicked; the view passed to onClick is ignored.
 */
package app.listeners;

import android.view.View;

public final class FiveGhzGroup4Listener implements View.OnClickListener {
    public final SignalChartActivity fragment;

    public FiveGhzGroup4Listener(SignalChartActivity chartActivity) {
        this.fragment = chartActivity;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshChart();

    }
}
