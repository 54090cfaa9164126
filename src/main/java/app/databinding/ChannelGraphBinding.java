/*
 * Holds the channel graph screen's views as final fields, each set once by the public constructor,
 * which takes them all in a fixed order. ChannelGraphObserver reads the three band buttons to mark
 * the chosen band and toggles fiveGhzGraph and sixGhzGraph so that at most one chip row shows. The
 * fragment keeps the instance in its binding field.
 */
package app.databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Views of fragment_channel_graph (ChannelGraphFragment): the chart, its progress bar, the band
 * buttons, the two chip rows and their group chips (four for 5 GHz, six for 6 GHz).
 */
public final class ChannelGraphBinding {
    public final ConstraintLayout root;
    public final LinearLayout fiveGhzGraph;
    /**
     * The 6 GHz row is a HorizontalScrollView, so its six group chips can scroll, while the 5 GHz
     * row of four chips is a plain LinearLayout.
     */
    public final HorizontalScrollView sixGhzGraph;
    public final LineChart lineChart;
    public final ProgressBar progressBar;
    public final TextView fiveGhzGroupOne;
    public final TextView twoGhzButton;
    public final TextView fiveGhzButton;
    public final TextView sixGhzButton;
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
     * The eighteen views are passed by position, most of them TextViews. fiveGhzGroupOne comes
     * before the three band buttons and its siblings come after them, so swapping two TextView
     * arguments still compiles but binds the wrong chip or button.
     */
    public ChannelGraphBinding(ConstraintLayout root, LinearLayout fiveGhzGraph, HorizontalScrollView sixGhzGraph,
                               LineChart lineChart, ProgressBar progressBar, TextView fiveGhzGroupOne, TextView twoGhzButton, TextView fiveGhzButton,
                               TextView sixGhzButton, TextView fiveGhzGroupTwo, TextView fiveGhzGroupThree, TextView fiveGhzGroupFour, TextView sixGhzGroupOne, TextView sixGhzGroupTwo,
                               TextView sixGhzGroupThree, TextView sixGhzGroupFour, TextView sixGhzGroupFive, TextView sixGhzGroupSix) {
        this.root = root;
        this.fiveGhzGraph = fiveGhzGraph;
        this.sixGhzGraph = sixGhzGraph;
        this.lineChart = lineChart;
        this.progressBar = progressBar;
        this.fiveGhzGroupOne = fiveGhzGroupOne;
        this.twoGhzButton = twoGhzButton;
        this.fiveGhzButton = fiveGhzButton;
        this.sixGhzButton = sixGhzButton;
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
