/*
 * Shows the Wi-Fi networks of one band as a line chart, with one hump per network at its channel
 * rising to its signal level. onCreateView inflates the layout and builds ChannelGraphBinding.
 * onViewCreated gets the activity-scoped AnalysisViewModel, observes its network list and band
 * LiveData, wires the band and group buttons to listeners that each receive this fragment, then
 * taps twoGhzButton. updateChart turns allNetworks and channelMode into the drawn chart through
 * binding, so it works only while the view exists. The WifiScanListener callbacks do nothing.
 */
package app.wifi;

import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.callbacks.ChannelGraphObserver;
import app.hotspot2.AnalysisViewModel;
import app.hotspot2.WifiScanMonitor;
import app.observer.NetworkListObserver;
import app.listeners.SignalChartActivity;
import chartformatter.ChartFillFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.listeners.SignalComparator;
import app.databinding.ChannelGraphBinding;
import model.Band;
import model.ScanResultItem;

public class ChannelGraphFragment extends Fragment implements WifiScanMonitor.WifiScanListener {

    /**
     * Networks of allNetworks that passed BandFilter at the last updateChart; every call replaces
     * it with a new list.
     */
    public List<ScanResultItem> filteredNetworks = new ArrayList<ScanResultItem>();
    public ChannelGraphBinding binding;
    /**
     * Band whose ordinal updateChart uses to choose the x range; starts as Band.TWO.
     */
    public Band channelMode = Band.TWO;
    /**
     * Upper end of the channel axis as last set by updateChart; the axis itself runs to maxX + 2.
     */
    public int maxX = 0;
    /**
     * Lower end of the channel axis as last set by updateChart: -3 for ordinal 0, otherwise the
     * first value from SignalChartActivity.channelRange.
     */
    public int minX = 0;
    /**
     * Set in onViewCreated and null before that.
     */
    public AnalysisViewModel viewModel;
    /**
     * Input of updateChart. While it is empty the chart has no series, and for ordinal 0 maxX
     * falls back to 0.
     */
    public List<ScanResultItem> allNetworks = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceBundle) {
        // attachToRoot is false because the fragment adds the returned view to container itself.
        View inflate = inflater.inflate(2131492981, container, false);

        // Holds the ID of the view being looked up, reported if it is missing
        int i = 2131296464;
        LinearLayout llEnvelope = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296464);
        if (llEnvelope != null) {
            i = 2131296465;
            HorizontalScrollView llScrollView1 = (HorizontalScrollView) ViewBindings.findChildViewById(inflate, 2131296465);
            if (llScrollView1 != null) {
                i = 2131296726;
                TextView mTextView1 = (TextView) ViewBindings.findChildViewById(inflate, 2131296726);
                if (mTextView1 != null) {
                    i = 2131296733;
                    LineChart mLineChart = (LineChart) ViewBindings.findChildViewById(inflate, 2131296733);
                    if (mLineChart != null) {
                        // The layout root is both returned and passed to the binding; the cast
                        // throws ClassCastException if the root is not a ConstraintLayout.
                        ConstraintLayout mConstraintLayout1 = (ConstraintLayout) inflate;

                        i = 2131296899;
                        ProgressBar mProgressBar1 = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131296899);
                        if (mProgressBar1 != null) {

                            i = 2131297110;
                            // This view only has to exist. It is not passed to ChannelGraphBinding.
                            if (ViewBindings.findChildViewById(inflate, 2131297110) != null) {

                                i = 2131297159;
                                TextView mTextView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297159);
                                if (mTextView2 != null) {
                                    i = 2131297160;
                                    TextView mChannelText = (TextView) ViewBindings.findChildViewById(inflate, 2131297160);
                                    if (mChannelText != null) {
                                        i = 2131297161;
                                        TextView mTextView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131297161);
                                        if (mTextView4 != null) {

                                            i = 2131297162;
                                            TextView mTextView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131297162);
                                            if (mTextView5 != null) {

                                                i = 2131297185;
                                                TextView mTextView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297185);
                                                if (mTextView6 != null) {

                                                    i = 2131297189;
                                                    TextView mTextView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131297189);
                                                    if (mTextView7 != null) {

                                                        i = 2131297190;
                                                        TextView mTextView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131297190);
                                                        if (mTextView8 != null) {

                                                            i = 2131297191;
                                                            TextView mTextView9 = (TextView) ViewBindings.findChildViewById(inflate, 2131297191);
                                                            if (mTextView9 != null) {

                                                                i = 2131297192;
                                                                TextView mTextView10 = (TextView) ViewBindings.findChildViewById(inflate, 2131297192);
                                                                if (mTextView10 != null) {

                                                                    i = 2131297193;
                                                                    TextView mTextView11 = (TextView) ViewBindings.findChildViewById(inflate, 2131297193);
                                                                    if (mTextView11 != null) {

                                                                        i = 2131297194;
                                                                        TextView mTextView12 = (TextView) ViewBindings.findChildViewById(inflate, 2131297194);
                                                                        if (mTextView12 != null) {

                                                                            i = 2131297195;
                                                                            TextView mTextView13 = (TextView) ViewBindings.findChildViewById(inflate, 2131297195);
                                                                            if (mTextView13 != null) {

                                                                                i = 2131297201;
                                                                                TextView mTextView14 = (TextView) ViewBindings.findChildViewById(inflate, 2131297201);
                                                                                if (mTextView14 != null) {
                                                                                    // The argument order must match ChannelGraphBinding's
                                                                                    // constructor, because onViewCreated and updateChart reach
                                                                                    // these views through its fields.
                                                                                    binding = new ChannelGraphBinding(mConstraintLayout1, llEnvelope, llScrollView1, mLineChart, mProgressBar1, mTextView2, mChannelText, mTextView4, mTextView5, mTextView6, mTextView7, mTextView8, mTextView9, mTextView10, mTextView11, mTextView12, mTextView13, mTextView14);
                                                                                    // This is the only return; any failed lookup falls
                                                                                    // through to the throw below.
                                                                                    return mConstraintLayout1;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returns null. Lookups stop at the first missing view, so the
        // message names only that one even if later views are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From here until onCreateView runs again, binding is null, and onViewCreated and updateChart would throw on it.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The provider is scoped to the activity, so every fragment of that activity that asks for
        // AnalysisViewModel gets the same instance; requireActivity throws if the fragment is
        // detached.
        viewModel = new ViewModelProvider(requireActivity()).get(AnalysisViewModel.class);
        // Each observer registration needs a non-null view lifecycle owner, so it is checked again
        // before the second one.
        LifecycleOwner owner = getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and never runs while binding is null.
        viewModel.networksJsonLiveData.observe(owner, new NetworkListObserver(this));
        // Fetched again for the second observer; while the view exists it is the same view
        // lifecycle owner.
        LifecycleOwner resultOwner = getViewLifecycleOwner();
        if (resultOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        viewModel.bandLiveData.observe(resultOwner, new ChannelGraphObserver(this));
        // updateChart hides it again before drawing.
        binding.progressBar.setVisibility(View.VISIBLE);
        // Every listener is handed this fragment, which gives it the public fields and
        // updateChart.
        binding.twoGhzButton.setOnClickListener(new TwoGhzClickListener(this));
        binding.fiveGhzButton.setOnClickListener(new FiveGhzClickListener(this));
        binding.sixGhzButton.setOnClickListener(new SixGhzClickListener(this));
        binding.fiveGhzGroupOne.setOnClickListener(new FiveGhzGroupOneRedrawListener(this));
        binding.fiveGhzGroupTwo.setOnClickListener(new FiveGhzGroupTwoRedrawListener(this));
        binding.sixGhzGroupSix.setOnClickListener(new SixGhzGroupSixRedrawListener(this));
        binding.fiveGhzGroupThree.setOnClickListener(new FiveGhzGroupThreeRedrawListener(this));
        binding.sixGhzGroupTwo.setOnClickListener(new SixGhzGroupTwoRedrawListener(this));
        binding.sixGhzGroupFive.setOnClickListener(new FiveGhzClickListener(this));
        binding.sixGhzGroupOne.setOnClickListener(new SixGhzGroupOneRedrawListener(this));
        binding.fiveGhzGroupFour.setOnClickListener(new FiveGhzGroupFourRedrawListener(this));
        binding.sixGhzGroupFour.setOnClickListener(new SixGhzGroupFourRedrawListener(this));
        binding.sixGhzGroupThree.setOnClickListener(new SixGhzGroupThreeRedrawListener(this));
        // Runs the listener set on twoGhzButton above, exactly as a user tap would, so the screen starts
        // in that state.
        binding.twoGhzButton.callOnClick();
    }

    /**
     * Rebuilds the whole chart from allNetworks and channelMode, replacing filteredNetworks, minX,
     * maxX and the chart data. It dereferences binding, so calling it before onCreateView or after
     * onDestroyView throws NullPointerException.
     */
    public final void updateChart() {


        // Filter the networks to show
        filteredNetworks = allNetworks.stream()
                .filter(new BandFilter(this))
                .collect(Collectors.toList());


        // Line colours for the series. A series at sorted position i uses index i % 5, so the
        // sixth network repeats the first colour.
        final List<Integer> mColors = Arrays.asList(
                Color.RED,
                Color.BLUE,
                Color.GREEN,
                Color.CYAN,
                Color.MAGENTA
        );

        // Fill colours at the same indices as mColors, so each series' fill matches its line.
        final List<Integer> mFillColors = Arrays.asList(
                Color.parseColor("#33FF0000"), // Transparent Red
                Color.parseColor("#330000FF"), // Transparent Blue
                Color.parseColor("#3300FF00"), // Transparent Green
                Color.parseColor("#3300FFFF"), // Transparent Cyan
                Color.parseColor("#33FF00FF")  // Transparent Magenta
        );

        // Sorting a copy keeps filteredNetworks in filter order; the sorted order decides which
        // colour each network gets.
        List<ScanResultItem> sortedNetworks = new ArrayList<>(filteredNetworks);
        Collections.sort(sortedNetworks, new SignalComparator(1));

        // X-axis range depends on the band's position in Band
        switch (channelMode.ordinal()) {
            // Ordinal 0: the axis starts at -3 and ends at the largest value ChannelNumberMapper
            // gives for the networks, or at 0 when there are none. If it gives 1, 6 and 11, minX
            // is -3 and maxX is 11, and the axis spans -3 to 13.
            case 0:
                minX = -3;
                maxX = sortedNetworks.stream().mapToInt(new ChannelNumberMapper()).max().orElse(0);
                break;
            case 1:
            // Ordinals 1 and 2 take the 5 GHz and 6 GHz channel ranges of SignalChartActivity. Any
            // other ordinal keeps the previous minX and maxX.
            case 2: {
                // Ordinal 1 asks channelRange for 5 and ordinal 2 asks for 6; the pair's first and
                // second values become minX and maxX.
                Pair<Integer, Integer> range = SignalChartActivity.channelRange(channelMode.ordinal() == 1 ? 5 : 6);
                minX = range.first;
                maxX = range.second;
                break;
            }
        }


        // Setup the chart
        binding.progressBar.setVisibility(View.GONE);
        LineChart chart = binding.lineChart;
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // Each network becomes three points: base points at -100 one step either side, and a peak
        // at its level. For example, channel 6 and level -50 give (5,-100), (6,-50), (7,-100).
        for (int i = 0; i < sortedNetworks.size(); i++) {
            ScanResultItem wifi = sortedNetworks.get(i);
            ArrayList<Entry> entries = new ArrayList<>();
            // The channel, as a float, becomes the peak's x. Because the base points sit one
            // channel to each side, humps of networks one channel apart overlap.
            float x = wifi.channel;
            String ssid = wifi.ssid;

            // Logs every plotted SSID at info level on each redraw.
            Log.i("ChannelGraphFragment", "wifi.getSsid() = " + wifi.ssid);

            entries.add(new Entry(x - 1, -100, ""));  // Use empty or null for lower points to prevent label
            entries.add(new Entry(x, wifi.level, ssid));  // Display SSID for actual point
            entries.add(new Entry(x + 1, -100, ""));  // Another base point with empty label

            // The data set label is blank; the legend that would show it is disabled below.
            LineDataSet dataSet = new LineDataSet(entries, "");
            int color = mColors.get(i % mColors.size());
            int fillColor = mFillColors.get(i % mFillColors.size());
            // ChannelLabelFormatter is given this series' entries, whose peak carries the SSID and
            // whose base points carry empty strings.
            dataSet.setValueFormatter(new ChannelLabelFormatter(entries));

            // Width-2 lines with no point circles, so only the curve and its value labels show.
            dataSet.setLineWidth(2.0f);
            dataSet.setDrawCircles(false);
            // Cubic smoothing turns the three points into a rounded hump instead of a triangle.
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setDrawFilled(true);
            // Fill alpha 150 of 255, about 59 percent opacity.
            dataSet.setFillAlpha(150);
            // White value text, matching the white axis text set below.
            dataSet.setValueTextColor(Color.WHITE);

            // Enable and set label properties
            dataSet.setDrawValues(true);
            dataSet.setValueTextSize(12f);

            // Now set the line color
            dataSet.setColor(color); // Set the line color

            dataSet.setFillColor(fillColor);
            dataSet.setFillFormatter(new ChartFillFormatter(chart));

            dataSets.add(dataSet);
        }

        // Create the chart data
        ILineDataSet[] dataSetsArray = dataSets.toArray(new ILineDataSet[0]);

        // The array is copied into a raw list in the same order, so the series order still follows
        // sortedNetworks.
        ArrayList dataSetsList = new ArrayList<>();
        for (ILineDataSet dataSet : dataSetsArray) {
            dataSetsList.add(dataSet);
        }
        LineData lineData = new LineData(dataSetsList);


        // setData replaces whatever data the chart showed before.
        chart.setData(lineData);


        // Customizing the chart
        XAxis xAxis = chart.getXAxis();
        // Channel numbers run along the bottom edge.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(minX);
        // maxX + 2 leaves room past the base point at maxX + 1 of a network on the highest
        // channel, so its right slope is not cut off.
        xAxis.setAxisMaximum(maxX + 2);
        // Asks for 15 x labels; granularity 1 keeps them on whole channel steps.
        xAxis.setLabelCount(15);
        xAxis.setTextColor(Color.WHITE);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.WHITE);
        // The y range is fixed at -100 to -25, so base points lie on the bottom edge and a level
        // above -25 would be drawn past the top.
        leftAxis.setAxisMinimum(-100f);
        leftAxis.setAxisMaximum(-25f);
        leftAxis.setGranularity(10f); // Interval of 10
        chart.getAxisRight().setEnabled(false);
        // Disable the right Y-axis

        Description description = new Description();
        description.setText("WiFi Signal Strength");
        description.setTextColor(Color.WHITE);
        chart.setDescription(description);
        chart.getLegend().setEnabled(false);
        chart.getLegend().setTextColor(Color.WHITE);
        // Touch and pinch zoom let the user scale both axes together.
        chart.setTouchEnabled(true);
        chart.setPinchZoom(true);
        // Forces a redraw with the new data and axis settings.
        chart.invalidate();

    }

    /**
     * Scan callbacks are empty; the chart changes only through allNetworks, channelMode and
     * updateChart.
     */
    @Override
    public final void onScanResults(List<ScanResult> results) {}

    @Override
    public final void onScanFailed() {}

    @Override
    public final void onNetworkChanged(String ssid, int state) {}

    @Override
    public final void onPermissionDenied() {}
}
