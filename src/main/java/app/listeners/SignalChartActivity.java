/*
 * Shows a line chart of nearby Wi-Fi networks on one band, each drawn as a filled peak at its
 * channel whose height is its signal level. onCreate binds the views, takes the band from the
 * "type" extra, seeds scanResults from the JSON "list" extra, then starts a WifiScanMonitor that
 * reports back through the WifiScanListener callbacks. onScanResults merges each reading into
 * scanResults by BSSID and calls refreshChart. refreshChart filters by band, sorts, sets the axis
 * range and rebuilds every data set. binding must be set before any refreshChart call, and the
 * monitor is unregistered in onDestroy.
 */
package app.listeners;

import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.hotspot2.WifiScanMonitor;
import app.hotspot2.WifiUtils;
import app.listeners.BaseActivity;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import chartformatter.ChartFillFormatter;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import v4.IncludeBarBinding;
import databinding.ActivitySignalChartBinding;
import kotlin.NoWhenBranchMatchedException;
import android.util.Pair;
import model.Band;
import model.ScanResultItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.wifi.AccessPointListType;
import app.wifi.BandFilter;
import com.google.gson.Gson;

/**
 * Scan callbacks arrive once onCreate has set monitor.listener to this activity. band, minLevel
 * and maxLevel are shared state that refreshChart reads or writes on every rebuild.
 */
public final class SignalChartActivity extends BaseActivity implements WifiScanMonitor.WifiScanListener {
    /**
     * The band being charted. onCreate replaces the constructor's default with the "type" extra
     * when one is present, and BandIndex turns its ordinal into the branch that picks the label,
     * the visible group views and the axis range.
     */
    public Band band;
    /**
     * Assigned once in onCreate after every required view is found. While it is null, every access
     * in this class throws UninitializedPropertyAccessException.
     */
    public ActivitySignalChartBinding binding;
    /**
     * Holds one item per BSSID. A later reading for the same BSSID replaces the stored item, so
     * its level, channel and SSID stay current.
     */
    public final ArrayList<ScanResultItem> scanResults = new ArrayList<>();
    /**
     * Lower bound of the x-axis in channel units, rewritten by refreshChart on each rebuild.
     */
    public int minLevel;
    /**
     * Highest channel used for the x-axis; refreshChart draws the axis up to this value plus 2.
     */
    public int maxLevel;
    public List<ScanResultItem> networks;
    /**
     * Created in onCreate. It stays null if onCreate throws before reaching that point, which is
     * why onDestroy checks it.
     */
    public WifiScanMonitor monitor;

    /**
     * Band.TWO is the fallback until onCreate reads the intent.
     */
    public SignalChartActivity() {
        band = Band.TWO;
    }

    /**
     * Returns (axis start, highest channel) for the 5 and 6 bands as used by refreshChart: 5 GHz
     * channels 36 to 165 and 6 GHz channels 1 to 233, with the same margin as 2.4 GHz.
     */
    public static Pair<Integer, Integer> channelRange(int bandNumber) {
        // Any other number gives (0, 0); refreshChart passes only 5 or 6.
        switch (bandNumber) {
            case 5: return new Pair<>(32, 165);
            case 6: return new Pair<>(-3, 233);
            default: return new Pair<>(0, 0);
        }
    }

    @Override
    public final void onNetworkChanged(String networkName, int i) {
        Intrinsics.checkNotNullParameter(networkName, "networkName");
    }

    @Override
    public final void onScanFailed() {
    }

    @Override
    public final void onBackPressedHook() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (monitor != null) {
            monitor.unregister();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches it once every view is found.
        View view = getLayoutInflater().inflate(2131492917, null, false);
        int id = 2131296464;
        LinearLayout fiveGhzLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296464);
        if (fiveGhzLayout != null) {
            id = 2131296465;
            HorizontalScrollView sixGhzScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, 2131296465);
            if (sixGhzScrollView != null) {
                id = 2131296733;
                LineChart lineChart = (LineChart) ViewBindings.findChildViewById(view, 2131296733);
                if (lineChart != null) {
                    // The inflated root itself is the ConstraintLayout, so it needs no lookup and
                    // id is not advanced for it.
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = 2131296899;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296899);
                    if (progressBar != null) {
                        id = 2131297133;
                        View includedView = ViewBindings.findChildViewById(view, 2131297133);
                        if (includedView != null) {
                            IncludeBarBinding.bind(includedView);
                            id = 2131297159;
                            TextView fiveGhzGroupOne = (TextView) ViewBindings.findChildViewById(view, 2131297159);
                            if (fiveGhzGroupOne != null) {
                                id = 2131297160;
                                TextView bandText = (TextView) ViewBindings.findChildViewById(view, 2131297160);
                                if (bandText != null) {
                                    id = 2131297185;
                                    TextView fiveGhzGroupTwo = (TextView) ViewBindings.findChildViewById(view, 2131297185);
                                    if (fiveGhzGroupTwo != null) {
                                        id = 2131297189;
                                        TextView fiveGhzGroupThree = (TextView) ViewBindings.findChildViewById(view, 2131297189);
                                        if (fiveGhzGroupThree != null) {
                                            id = 2131297190;
                                            TextView fiveGhzGroupFour = (TextView) ViewBindings.findChildViewById(view, 2131297190);
                                            if (fiveGhzGroupFour != null) {
                                                id = 2131297191;
                                                TextView sixGhzGroupOne = (TextView) ViewBindings.findChildViewById(view, 2131297191);
                                                if (sixGhzGroupOne != null) {
                                                    id = 2131297192;
                                                    TextView sixGhzGroupTwo = (TextView) ViewBindings.findChildViewById(view, 2131297192);
                                                    if (sixGhzGroupTwo != null) {
                                                        id = 2131297193;
                                                        TextView sixGhzGroupThree = (TextView) ViewBindings.findChildViewById(view, 2131297193);
                                                        if (sixGhzGroupThree != null) {
                                                            id = 2131297194;
                                                            TextView sixGhzGroupFour = (TextView) ViewBindings.findChildViewById(view, 2131297194);
                                                            if (sixGhzGroupFour != null) {
                                                                id = 2131297195;
                                                                TextView sixGhzGroupFive = (TextView) ViewBindings.findChildViewById(view, 2131297195);
                                                                if (sixGhzGroupFive != null) {
                                                                    id = 2131297201;
                                                                    TextView sixGhzGroupSix = (TextView) ViewBindings.findChildViewById(view, 2131297201);
                                                                    if (sixGhzGroupSix != null) {
                                                                        // binding has to be assigned before the "list" extra
                                                                        // is handled, because refreshChart reads it.
                                                                        binding = new ActivitySignalChartBinding(root, fiveGhzLayout,
                                                                                sixGhzScrollView, lineChart, progressBar,
                                                                                fiveGhzGroupOne, bandText, fiveGhzGroupTwo, fiveGhzGroupThree,
                                                                                fiveGhzGroupFour, sixGhzGroupOne, sixGhzGroupTwo,
                                                                                sixGhzGroupThree, sixGhzGroupFour, sixGhzGroupFive,
                                                                                sixGhzGroupSix);
                                                                        setContentView(root);
                                                                        // A missing extra, or one that is not a Band, falls
                                                                        // back to Band.TWO.
                                                                        Serializable typeExtra = getIntent().getSerializableExtra("type");
                                                                        Band selectedBand = typeExtra instanceof Band ? (Band) typeExtra : null;
                                                                        if (selectedBand == null) {
                                                                            selectedBand = Band.TWO;
                                                                        }

                                                                        // band must be set before the switch below and
                                                                        // before any refreshChart call, since both read it.
                                                                        this.band = selectedBand;
                                                                        ActivitySignalChartBinding current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // The progress bar stays visible until the first
                                                                        // refreshChart hides it.
                                                                        current.progressBar.setVisibility(0);
                                                                        // BandIndex turns the band's ordinal into 1, 2 or 3.
                                                                        // Branch 1 shows the 2.4 GHz label and hides both
                                                                        // group views, 2 shows only the 5 GHz layout, and 3
                                                                        // shows only the 6 GHz scroll view. Any other value
                                                                        // throws NoWhenBranchMatchedException.
                                                                        int bandIndex = BandIndex.ordinalMap[band.ordinal()];
                                                                        if (bandIndex == 1) {
                                                                            current = binding;
                                                                            if (current == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            current.bandText.setText("2.4 GHz");
                                                                            current = binding;
                                                                            if (current == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            current.fiveGhzLayout.setVisibility(8);
                                                                            current = binding;
                                                                            if (current == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            current.sixGhzScrollView.setVisibility(8);
                                                                        } else if (bandIndex != 2) {
                                                                            if (bandIndex != 3) {
                                                                                throw new NoWhenBranchMatchedException();
                                                                            }
                                                                            current = binding;
                                                                            if (current == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            current.bandText.setText("6 GHz");
                                                                            current = binding;
                                                                            if (current == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            current.fiveGhzLayout.setVisibility(8);
                                                                            current = binding;
                                                                            if (current == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            current.sixGhzScrollView.setVisibility(0);
                                                                        } else {
                                                                            current = binding;
                                                                            if (current == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            current.bandText.setText("5 GHz");
                                                                            current = binding;
                                                                            if (current == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            current.fiveGhzLayout.setVisibility(0);
                                                                            current = binding;
                                                                            if (current == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            current.sixGhzScrollView.setVisibility(8);
                                                                        }

                                                                        // The list handed on by WifiBandListActivity, drawn
                                                                        // before the first scan arrives.
                                                                        String listExtra = getIntent().getStringExtra("list");
                                                                        // Without the extra the chart stays empty and the
                                                                        // progress bar keeps showing until the first scan
                                                                        // result arrives.
                                                                        if (listExtra != null) {
                                                                            // Items from the extra are appended as they are, and
                                                                            // a later scan reading replaces an item whose BSSID
                                                                            // matches.
                                                                            scanResults.addAll(new Gson().fromJson(listExtra, new AccessPointListType().getType()));
                                                                            refreshChart();
                                                                        }

                                                                        // The listener is set before register and startScan,
                                                                        // so results of this first scan can reach
                                                                        // onScanResults.
                                                                        monitor = new WifiScanMonitor(this);
                                                                        monitor.listener = this;
                                                                        monitor.register();
                                                                        monitor.startScan();

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // Tapping the band label hands this activity to
                                                                        // ChartBandSwitchListener.
                                                                        current.bandText.setOnClickListener(new ChartBandSwitchListener(this));

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // Each 5 GHz and 6 GHz group text view gets its own
                                                                        // listener class, each constructed with this
                                                                        // activity.
                                                                        current.fiveGhzGroupOne.setOnClickListener(new FiveGhzGroup1Listener(this));

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        current.fiveGhzGroupTwo.setOnClickListener(new FiveGhzGroup2Listener(this));

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        current.sixGhzGroupSix.setOnClickListener(new SixGhzGroup6Listener(this));

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        current.fiveGhzGroupThree.setOnClickListener(new FiveGhzGroup3Listener(this));

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        current.sixGhzGroupTwo.setOnClickListener(new SixGhzGroup2Listener(this));

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        current.sixGhzGroupFive.setOnClickListener(new SixGhzGroup5Listener(this));

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        current.sixGhzGroupOne.setOnClickListener(new SixGhzGroup1Listener(this));

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        current.fiveGhzGroupFour.setOnClickListener(new FiveGhzGroup4Listener(this));

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        current.sixGhzGroupFour.setOnClickListener(new SixGhzGroup4Listener(this));

                                                                        current = binding;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        current.sixGhzGroupThree.setOnClickListener(new SixGhzGroup3Listener(this));
                                                                        // Returning here skips the missing-view exception
                                                                        // that ends the method.
                                                                        return;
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
        // Reached only when a lookup returned null. id then holds that missing view's ID, so the
        // message names the exact resource that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPermissionDenied() {
    }

    /**
     * Each result is matched by BSSID against everything stored so far: unknown BSSIDs are
     * appended and known ones replaced. An empty list leaves the chart untouched, because
     * refreshChart is called only inside the loop.
     */
    @Override
    public final void onScanResults(List<ScanResult> list) {
        int frequency;
        for (ScanResult scanResult : list) {
            String ssid = scanResult.SSID;
            String bssid = scanResult.BSSID;
            // frequency is the platform's value in MHz, which WifiUtils turns into a channel
            // number for the x position.
            frequency = scanResult.frequency;

            int channel = WifiUtils.channelFromFrequency(frequency);
            int level = scanResult.level;
            String capabilities = scanResult.capabilities;
            Intrinsics.checkNotNullExpressionValue(capabilities, "capabilities");
            // capabilities must be non-null and is reduced to a security label by
            // WifiUtils.securityType.
            String security = WifiUtils.securityType(capabilities);

            ArrayList<ScanResultItem> list2 = scanResults;
            Object obj = null;

            // A linear search for the first stored item with the same BSSID, so its cost grows
            // with the number of networks seen so far.
            if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                for (ScanResultItem next : list2) {
                    if (Intrinsics.areEqual(next.bssid, bssid)) {
                        obj = next;
                        break;
                    }
                }
            }

            // A null SSID or BSSID throws here, before scanResults is changed.
            Intrinsics.checkNotNull(ssid);
            Intrinsics.checkNotNull(bssid);

            // A new BSSID is appended at the end, so stored order is first-seen order; a known
            // BSSID keeps its position.
            if (obj == null) {
                list2.add(new ScanResultItem(
                        ssid, level, frequency, bssid, security, channel
                ));
            } else {
                // A later reading for a known BSSID replaces the stored one in its place.
                list2.set(list2.indexOf(obj), new ScanResultItem(
                        ssid, level, frequency, bssid, security, channel
                ));
            }

            // Called once per result, so a scan of n networks rebuilds the chart n times, and only
            // the last rebuild reflects the whole scan.
            refreshChart();
        }
    }

    /**
     * Rebuilds the chart from the stored results on the chosen band. This needs binding, so it must
     * not run before onCreate.
     */
    public final void refreshChart() {
        // scanList collects the items on the chosen band in stored order, before sorting.
        ArrayList scanList = new ArrayList();
        Iterator iterator = scanResults.iterator();

        // Only the items of the chosen band go into scanList; the branches set the band label.
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ScanResultItem item = (ScanResultItem) element;
            // The band label is set again for every item, so with no stored results this loop
            // leaves it as onCreate set it.
            int bandIndex = BandIndex.ordinalMap[band.ordinal()];
            int frequency = 0;
            ActivitySignalChartBinding current;
            if (bandIndex == 1) {
                current = binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                current.bandText.setText("2.4 GHz");
                frequency = item.frequency;
            } else if (bandIndex != 2) {
                if (bandIndex != 3) {
                    throw new NoWhenBranchMatchedException();
                }

                current = binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                current.bandText.setText("6 GHz");
                item.getClass();
            } else {
                current = binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                current.bandText.setText("5 GHz");
                frequency = item.frequency;
            }

            // BandFilter.inBand alone decides membership; the branch above only affects the label.
            if (BandFilter.inBand(band, item)) scanList.add(element);
        }

        // The sorted order decides both drawing order and color, because the first sorted network
        // gets the first color.
        SignalComparator comparator = new SignalComparator(0);
        List sortedCandidates;
        // Zero or one item needs no sort and is just copied.
        if (scanList.size() <= 1) {
            sortedCandidates = CollectionsKt.toList(scanList);
        } else {
            // Sorting works on an array copy, which Arrays.asList then wraps as a fixed-size list.
            Object[] array = scanList.toArray(new Object[0]);
            Intrinsics.checkNotNullParameter(array, "<this>");
            if (array.length > 1) {
                Arrays.sort(array, comparator);
            }
            sortedCandidates = Arrays.asList(array);
            Intrinsics.checkNotNullExpressionValue(sortedCandidates, "asList(this)");
        }

        int bandIndex = BandIndex.ordinalMap[band.ordinal()];
        int highest;
        // For 2.4 GHz the axis fits the data: it starts at -3 and ends at the highest channel
        // found plus 2. For example, channels 1, 6 and 11 give an axis from -3 to 13.
        if (bandIndex == 1) {
            minLevel = -3;
            Iterator candidates = sortedCandidates.iterator();
            // With no network on this band the axis runs from -3 to 2.
            highest = candidates.hasNext() ? ((ScanResultItem) candidates.next()).channel : 0;
            while (candidates.hasNext()) {
                int value = ((ScanResultItem) candidates.next()).channel;
                if (highest < value) {
                    highest = value;
                }
            }
        } else {
            // 5 GHz and 6 GHz use fixed ranges from channelRange, whatever channels are present.
            // Once the +2 is added, these run from 32 to 167 and from -3 to 235.
            Pair range;
            if (bandIndex == 2) {
                range = SignalChartActivity.channelRange(5);
            } else {
                if (bandIndex != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                range = SignalChartActivity.channelRange(6);
            }
            minLevel = (Integer) range.first;
            highest = (Integer) range.second;
        }
        maxLevel = highest;

        ActivitySignalChartBinding chartBinding = binding;
        if (chartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LineChart chart = chartBinding.lineChart;
        Intrinsics.checkNotNullExpressionValue(chart, "lineChart");

        // Line colors and fill colors are parallel lists of five, and data set i uses entry i % 5
        // of each. So the sixth network reuses the first network's colors.
        List colors = ArraysKt.asList(new Integer[]{
                -65536, -16776961, -16711936, -16711681, -65281
        });

        List fillColors = ArraysKt.asList(new Integer[]{
                Color.parseColor("#80FF0000"),
                Color.parseColor("#800000FF"),
                Color.parseColor("#8000FF00"),
                Color.parseColor("#8000FFFF"),
                Color.parseColor("#80FF00FF")
        });

        ActivitySignalChartBinding progressBinding = binding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hidden on every rebuild, including one that finds no networks, so an empty band shows an
        // empty chart rather than the progress bar.
        progressBinding.progressBar.setVisibility(8);

        List dataSets = new ArrayList();
        int index = 0;

        // One LineDataSet is built per network, and index counts the data sets to pick their
        // colors.
        for (Object candidate : sortedCandidates) {
            int nextIndex = index + 1;
            // Guards the int index against wrapping negative.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }

            ScanResultItem cand = (ScanResultItem) candidate;
            // Each network is drawn as a peak at its channel between two floor points
            ArrayList entries = new ArrayList();
            // Example: a network on channel 6 at level -55 gives the points (5, -100), (6, -55)
            // and (7, -100), joined as a smooth curve. The floor value equals the y-axis minimum,
            // so every peak rises from the bottom edge.
            entries.add(new Entry((float) cand.channel - 1.0F, -100.0F, "1"));
            entries.add(new Entry((float) cand.channel, (float) cand.level, cand.ssid));
            entries.add(new Entry((float) cand.channel + 1.0F, -100.0F, "3"));

            // Each data set gets an empty legend label.
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setLineWidth(2.0F);
            dataSet.setDrawCircles(false);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setDrawFilled(true);
            dataSet.setFillAlpha(150);

            // Value labels, axis text, the description and the legend all use this same text color
            // -1.
            dataSet.setValueTextColor(-1);

            dataSet.setDrawValues(true);
            dataSet.setValueTextSize(12.0F);

            int colorValue = ((Number) colors.get(index % colors.size())).intValue();
            dataSet.setColor(colorValue);

            dataSet.setFillColor(((Number) fillColors.get(index % fillColors.size())).intValue());

            // Value labels are formatted by PeakLabelFormatter, which gets the same three entries,
            // and the fill by ChartFillFormatter, which gets the chart.
            dataSet.setValueFormatter(new PeakLabelFormatter(entries));
            dataSet.setFillFormatter(new ChartFillFormatter(chart));

            dataSets.add(dataSet);
            index = nextIndex;
        }

        // LineData receives a copy of dataSets, so the list built here is not shared with the
        // chart.
        List finalDataSets = CollectionsKt.toList(dataSets);
        LineData data = new LineData(finalDataSets);

        // Setting new data replaces all data sets from the previous rebuild, so the chart shows
        // only the current scanList.
        chart.setData(data);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0F);
        xAxis.setAxisMinimum(0.0F);
        // The effective minimum is minLevel as set above.
        xAxis.setAxisMinimum((float) this.minLevel);
        // The 2 extra channels leave room for the right-hand floor point of the highest-channel
        // network, which sits at its channel plus 1.
        xAxis.setAxisMaximum((float) this.maxLevel + 2.0F);
        xAxis.setLabelCount(15);
        xAxis.setTextColor(-1);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(-1);
        // Signal levels are plotted between -100 and -25 in steps of 10, and -100 is also the
        // floor value of every peak.
        leftAxis.setAxisMinimum(-100.0F);
        leftAxis.setAxisMaximum(-25.0F);
        leftAxis.setGranularity(10.0F);

        // Only the left y-axis is shown.
        chart.getAxisRight().setEnabled(false);

        chart.getDescription().setText("WiFi Signal Strength");
        chart.getDescription().setTextColor(-1);

        chart.getLegend().setEnabled(true);
        chart.getLegend().setTextColor(-1);

        chart.setTouchEnabled(true);
        chart.setPinchZoom(true);
        // invalidate makes the chart redraw with the new data and axis settings.
        chart.invalidate();
    }

    /**
     * Maps each Band ordinal to the branch number used by the band switches in onCreate and
     * refreshChart: ordinal 0 to 1, 1 to 2 and 2 to 3. Any further ordinal keeps 0, which both
     * switches reject with NoWhenBranchMatchedException.
     */
    public static final class BandIndex {
        public static final int[] ordinalMap;

        static {
            final int[] ordinals = new int[Band.values().length];
            try {
                ordinals[0] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinals[1] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinals[2] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            ordinalMap = ordinals;
        }
    }
}
