package chartformatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Fills each signal peak down to the bottom of the chart's left axis (-100 dBm), so the peaks rise
 * from the floor rather than hang from the top.
 */
public final class ChartFillFormatter implements IFillFormatter {
    public final LineChart chart;

    public ChartFillFormatter(LineChart chart) {
        this.chart = chart;
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return chart.getAxisLeft().getAxisMinimum();
    }
}
