package app.databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Views of fragment_channel_graph (ChannelGraphFragment), under the names its callers use: c the
 * chart, d the progress bar, the band buttons and chip groups by name, e and i..q the chips.
 */
public final class WifiPresenter {
    public final ConstraintLayout root;
    public final LinearLayout fiveGhzGraph;
    public final HorizontalScrollView sixGhzGraph;
    public final LineChart c;
    public final ProgressBar d;
    public final TextView e;
    public final TextView twoGhzButton;
    public final TextView fiveGhzButton;
    public final TextView sixGhzButton;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;

    public WifiPresenter(ConstraintLayout root, LinearLayout fiveGhzGraph, HorizontalScrollView sixGhzGraph,
                         LineChart c, ProgressBar d, TextView e, TextView twoGhzButton, TextView fiveGhzButton,
                         TextView sixGhzButton, TextView i, TextView j, TextView k, TextView l, TextView m,
                         TextView n, TextView o, TextView p, TextView q) {
        this.root = root;
        this.fiveGhzGraph = fiveGhzGraph;
        this.sixGhzGraph = sixGhzGraph;
        this.c = c;
        this.d = d;
        this.e = e;
        this.twoGhzButton = twoGhzButton;
        this.fiveGhzButton = fiveGhzButton;
        this.sixGhzButton = sixGhzButton;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
