/*
 * Shows the Wi-Fi access points seen by a scan monitor, filtered to one frequency band. onCreate
 * binds the layout, attaches the adapter, and starts a WifiScanMonitor whose results arrive in
 * onScanResults. Each scan result is merged by BSSID into the results list, and updateBandList is
 * then called. updateBandList rebuilds the adapter from every stored item in the current band and
 * writes the band name into the label. The label and chart buttons get their own click listeners.
 * The monitor is unregistered in onDestroy.
 */
package app.listeners;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hotspot2.WifiScanMonitor;
import app.hotspot2.WifiUtils;
import app.wifi.ui.SignalListAdapter;
import androidx.viewbinding.ViewBindings;
import app.wifi.BandFilter;
import v4.IncludeBarBinding;
import model.Band;
import model.ScanResultItem;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import databinding.BandListBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;
import java.util.List;

/**
 * An Activity that lists the available Wifi Access Points. See the enum Band for the different
 * sets of available APs.
 */
public final class WifiBandListActivity extends BaseActivity implements WifiScanMonitor.WifiScanListener {

    /**
     * Null until onCreate binds the layout; every access checks it and throws the uninitialized
     * property error if it is still null.
     */
    public BandListBinding binding;
    /**
     * Its items list is cleared and refilled in place on every rebuild.
     */
    public final SignalListAdapter adapter = new SignalListAdapter();
    /**
     * Defaults to Band.TWO; updateBandList keeps only the items that BandFilter.inBand places in
     * this band.
     */
    public Band band = Band.TWO;
    /**
     * onScanResults appends to this list and replaces items it already holds. It holds the latest
     * reading of every item seen since the activity was created.
     */
    public final ArrayList results = new ArrayList();
    /**
     * Created, registered and started in onCreate, then unregistered in onDestroy when set.
     */
    public WifiScanMonitor monitor;

    @Override // app.listeners.BaseActivity
    public final void onBackPressedHook() {
        finish();
    }

    /**
     * Rebuilds the adapter's contents from results and writes the band name into the label. The label
     * is set once per result, so with no results the label is left as it was and the list is
     * emptied.
     */
    public final void updateBandList() {
        // Collects the items of the current band, in the order they appear in results.
        ArrayList filtered = new ArrayList();
        // Shown once per rebuild, not once per result.
        if (this.band == Band.SIX && !WifiUtils.has6GhzNetwork(this)) {
            Toast.makeText(this, "6 GHz not supported in device", 0).show();
        }
        for (Object obj : this.results) {
            ScanResultItem scanResultItem = (ScanResultItem) obj;
            // Turns the band ordinal into a branch index through BandOrdinalMap. Ordinals 0, 1 and
            // 2 give 1, 2 and 3; any other ordinal maps to 0.
            int i = BandOrdinalMap.bandIndexes[this.band.ordinal()];
            if (i == 1) {
                BandListBinding pt = this.binding;
                if (pt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) pt.bandLabel).setText("2.4 GHz");
                int frequency = scanResultItem.frequency;
            } else if (i != 2) {
                if (i != 3) {
                    // Reached for a band whose ordinal has no entry in the map, since its slot
                    // stays 0.
                    throw new NoWhenBranchMatchedException();
                }
                BandListBinding pt2 = this.binding;
                if (pt2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) pt2.bandLabel).setText("6 GHz");
            } else {
                BandListBinding pt3 = this.binding;
                if (pt3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) pt3.bandLabel).setText("5 GHz");
                int frequency = scanResultItem.frequency;
            }
            // Only the results of the chosen band are kept.
            if (BandFilter.inBand(this.band, scanResultItem)) filtered.add(obj);
        }
        SignalListAdapter signalListAdapter = this.adapter;
        ArrayList items = signalListAdapter.items;
        // clear followed by addAll swaps the contents while the adapter keeps the same list
        // object.
        items.clear();
        items.addAll(filtered);
        // A full refresh, so every row is redrawn even if only one item changed.
        signalListAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null if onCreate threw before the monitor was created.
        if (monitor != null) {
            monitor.unregister();
        }
    }

    @Override // app.hotspot2.WifiScanMonitor.WifiScanListener
    public final void onPermissionDenied() {
    }

    @Override
    public final void onCreate(Bundle savedStateHandle) {
        super.onCreate(savedStateHandle);
        // Inflates the layout, then looks up each required child by ID in the nested checks below.
        View inflate = getLayoutInflater().inflate(2131492892, null, false);
        ConstraintLayout layout = (ConstraintLayout) inflate;
        // i always holds the ID being looked up, so the final exception names the first view that
        // is missing.
        int i = 2131296980;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296980);
        if (recyclerView != null) {
            i = 2131297133;
            View bar = ViewBindings.findChildViewById(inflate, 2131297133);
            if (bar != null) {
                // The included bar is only checked for presence here; its binding is not kept.
                IncludeBarBinding.bind(bar);
                i = 2131297153;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297153);
                if (textView != null) {
                    i = 2131297160;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297160);
                    if (textView2 != null) {
                        this.binding = new BandListBinding(layout, recyclerView, textView, textView2);
                        setContentView(layout);
                        BandListBinding pt = this.binding;
                        if (pt == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) pt.list).setAdapter(this.adapter);
                        BandListBinding pt2 = this.binding;
                        if (pt2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) pt2.list).setLayoutManager(new LinearLayoutManager(this));
                        // The listener is attached before registering and scanning, so results
                        // from the first scan have a receiver.
                        WifiScanMonitor wifiScanMonitor = new WifiScanMonitor(this);
                        wifiScanMonitor.listener = this;
                        wifiScanMonitor.register();
                        wifiScanMonitor.startScan();
                        // Kept so that onDestroy can unregister it.
                        this.monitor = wifiScanMonitor;
                        BandListBinding pt3 = this.binding;
                        if (pt3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) pt3.chartButton).setOnClickListener(new OpenSignalChartListener(this));
                        BandListBinding pt4 = this.binding;
                        if (pt4 != null) {
                            ((TextView) pt4.bandLabel).setOnClickListener(new FrequencyToggleListener(this));
                            // Normal exit; failing any nested lookup falls through to the
                            // exception below instead.
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; the message carries the resource name of the
        // ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.hotspot2.WifiScanMonitor.WifiScanListener
    public final void onNetworkChanged(String networkName, int permissionHelperState) {
        // Only validates the name; a network change does not touch the list.
        Intrinsics.checkNotNullParameter(networkName, "networkName");
    }

    @Override // app.hotspot2.WifiScanMonitor.WifiScanListener
    public final void onScanFailed() {
    }

    @Override // app.hotspot2.WifiScanMonitor.WifiScanListener
    public final void onScanResults(List<ScanResult> scanResults) {
        // Each result appends or replaces one item and triggers a full rebuild. N results in one
        // batch therefore rebuild the list N times. A BSSID already listed gets the new reading.
        scan:
        for (ScanResult scanResult : scanResults) {
            String SSID = scanResult.SSID;
            String BSSID = scanResult.BSSID;
            int frequency = scanResult.frequency;
            int channelFromFrequency = WifiUtils.channelFromFrequency(frequency);
            int level = scanResult.level;
            String capabilities = scanResult.capabilities;
            Intrinsics.checkNotNullExpressionValue(capabilities, "capabilities");
            // Derived from the scan's capabilities string, which must be non-null.
            String securityType = WifiUtils.securityType(capabilities);
            ArrayList items = this.results;
            // An ArrayList is always a Collection, so this reduces to an emptiness check; an empty
            // list skips the search and goes straight to the append.
            if (!(items instanceof Collection) || !items.isEmpty()) {
                ListIterator it = items.listIterator();
                while (it.hasNext()) {
                    // Items are matched by BSSID using null-safe equality, so an SSID change under
                    // the same BSSID replaces the old entry.
                    if (Intrinsics.areEqual(((ScanResultItem) it.next()).bssid, BSSID)) {
                        // set replaces the item in place, keeping its position in results.
                        it.set(new ScanResultItem(SSID, level, frequency, BSSID, securityType, channelFromFrequency));
                        updateBandList();
                        // Moves on to the next scan result without appending.
                        continue scan;
                    }
                }
            }
            // Only new items pass through these null checks before being stored.
            Intrinsics.checkNotNull(SSID);
            Intrinsics.checkNotNull(BSSID);
            items.add(new ScanResultItem(SSID, level, frequency, BSSID, securityType, channelFromFrequency));
            updateBandList();
        }
    }

    /**
     * Lookup table from Band ordinal to the branch index used in updateBandList; it is filled
     * once, when the class is first used.
     */
    public static final class BandOrdinalMap {
        public static final int[] bandIndexes;

        static {
            // Sized to the enum, so any ordinal past 2 keeps the value 0.
            int[] iArr = new int[Band.values().length];
            try {
                iArr[0] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                iArr[1] = 2;
            } catch (NoSuchFieldError unused2) {
            }
            try {
                iArr[2] = 3;
            } catch (NoSuchFieldError unused3) {
            }
            bandIndexes = iArr;
        }
    }
}
