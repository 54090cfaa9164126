/*
 * Holds the views of the signal-chart screen as final fields that the constructor assigns once
 * from its arguments. The class does no view lookup or inflation itself, so whoever builds it
 * decides which view goes into which field.
 */
package databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Views of activity_signal_chart (SignalChartActivity): band label, chart and the group chips (four
 * for 5 GHz, six for 6 GHz).
 */
public final class ActivitySignalChartBinding {
    public final ConstraintLayout root;
    public final LinearLayout fiveGhzLayout;
    public final HorizontalScrollView sixGhzScrollView;
    public final LineChart lineChart;
    public final ProgressBar progressBar;
    public final TextView fiveGhzGroupOne;
    public final TextView bandText;
    public final TextView fiveGhzGroupTwo;
    public final TextView fiveGhzGroupThree;
    public final TextView fiveGhzGroupFour;
    public final TextView sixGhzGroupOne;
    public final TextView sixGhzGroupTwo;
    public final TextView sixGhzGroupThree;
    public final TextView sixGhzGroupFour;
    public final TextView sixGhzGroupFive;
    public final TextView sixGhzGroupSix;

    /**
     * The sixteen arguments come in a fixed order, and eleven of them are TextViews. bandText sits
     * between fiveGhzGroupOne and fiveGhzGroupTwo rather than at the front. A caller that passes
     * the 5 GHz chips one after another would put the second chip into bandText and shift each
     * later chip by one place, with no compile error.
     */
    public ActivitySignalChartBinding(ConstraintLayout root, LinearLayout fiveGhzLayout,
                                      HorizontalScrollView sixGhzScrollView, LineChart lineChart,
                                      ProgressBar progressBar, TextView fiveGhzGroupOne, TextView bandText,
                                      TextView fiveGhzGroupTwo, TextView fiveGhzGroupThree,
                                      TextView fiveGhzGroupFour, TextView sixGhzGroupOne, TextView sixGhzGroupTwo,
                                      TextView sixGhzGroupThree, TextView sixGhzGroupFour,
                                      TextView sixGhzGroupFive, TextView sixGhzGroupSix) {
        // No argument is checked, so a null stays in its field until something uses it.
        this.root = root;
        this.fiveGhzLayout = fiveGhzLayout;
        this.sixGhzScrollView = sixGhzScrollView;
        this.lineChart = lineChart;
        this.progressBar = progressBar;
        this.fiveGhzGroupOne = fiveGhzGroupOne;
        this.bandText = bandText;
        this.fiveGhzGroupTwo = fiveGhzGroupTwo;
        this.fiveGhzGroupThree = fiveGhzGroupThree;
        this.fiveGhzGroupFour = fiveGhzGroupFour;
        this.sixGhzGroupOne = sixGhzGroupOne;
        this.sixGhzGroupTwo = sixGhzGroupTwo;
        this.sixGhzGroupThree = sixGhzGroupThree;
        this.sixGhzGroupFour = sixGhzGroupFour;
        this.sixGhzGroupFive = sixGhzGroupFive;
        this.sixGhzGroupSix = sixGhzGroupSix;
    }
}
