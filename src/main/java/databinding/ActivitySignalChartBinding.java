package databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

/** Views of activity_signal_chart (SignalChartActivity): band label, chart and the chips. */
public final class ActivitySignalChartBinding {
    public final ConstraintLayout root;
    public final LinearLayout fiveGhzLayout;
    public final HorizontalScrollView sixGhzScrollView;
    public final LineChart lineChart;
    public final ProgressBar progressBar;
    public final TextView retryText;
    public final TextView bandText;
    public final TextView retryText2;
    public final TextView retryText4;
    public final TextView retryText8;
    public final TextView retryText7;
    public final TextView retryText5;
    public final TextView scanRetryAltText;
    public final TextView scanRetryText;
    public final TextView retryText6;
    public final TextView retryText3;

    public ActivitySignalChartBinding(ConstraintLayout root, LinearLayout fiveGhzLayout, HorizontalScrollView sixGhzScrollView,
                             LineChart lineChart, ProgressBar progressBar, TextView retryText, TextView bandText,
                             TextView retryText2, TextView retryText4, TextView retryText8, TextView retryText7,
                             TextView retryText5, TextView scanRetryAltText, TextView scanRetryText,
                             TextView retryText6, TextView retryText3) {
        this.root = root;
        this.fiveGhzLayout = fiveGhzLayout;
        this.sixGhzScrollView = sixGhzScrollView;
        this.lineChart = lineChart;
        this.progressBar = progressBar;
        this.retryText = retryText;
        this.bandText = bandText;
        this.retryText2 = retryText2;
        this.retryText4 = retryText4;
        this.retryText8 = retryText8;
        this.retryText7 = retryText7;
        this.retryText5 = retryText5;
        this.scanRetryAltText = scanRetryAltText;
        this.scanRetryText = scanRetryText;
        this.retryText6 = retryText6;
        this.retryText3 = retryText3;
    }
}
