/*
 * Drives the Wi-Fi analysis activity, its two pages, the band list and the signal chart against
 * shared Robolectric Wi-Fi and connectivity shadows. setUp gives every test five scan results, a
 * Near24 link and a connected Wi-Fi network. Tests pump the main looper through idle before
 * reading views, so posted work has run. Lists are read through ssids and charts through peaks,
 * which turns each drawn data set into an SSID@channel string. A test that changes scans does so
 * on the shadow and then broadcasts the scan-results action.
 */
package app.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.hotspot2.AnalysisViewModel;
import app.listeners.SignalChartActivity;
import app.listeners.WifiBandListActivity;
import app.wifi.ui.SignalListAdapter;
import daily.detail.wificonnectionanywhere.activity.WifiAnalysisActivity;
import model.Band;
import model.ScanResultItem;

/** The four analysis screens with scan results on all three bands given to the Wi-Fi shadow. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisScreenTest {
    /**
     * There are two networks each for 2.4 and 5 GHz and one at 6 GHz; the tests read 2437 as
     * channel 6, 2462 as 11, 5180 as 36, 5745 as 149 and 5975 as 5. Levels differ within each
     * band, so strongest-first and weakest-first orders can be told apart.
     */
    private static final List<ScanResult> SCANS = Arrays.asList(
            ShadowScanResult.newInstance("Far24", "aa:00:00:00:00:01", "[ESS]", -80, 2462),
            ShadowScanResult.newInstance("Near24", "aa:00:00:00:00:02", "[WPA2-PSK-CCMP]", -40, 2437),
            ShadowScanResult.newInstance("Near5", "aa:00:00:00:00:03", "[WPA2-PSK-CCMP]", -50, 5180),
            ShadowScanResult.newInstance("Far5", "aa:00:00:00:00:04", "[WPA3-SAE]", -70, 5745),
            ShadowScanResult.newInstance("Only6", "aa:00:00:00:00:05", "[WPA3-SAE]", -60, 5975));

    private Application app;

    /**
     * Fine location is granted before any activity starts. The link is Near24 at 2437 MHz, -40 dBm
     * and 433 Mbps, and the active network is reported as Wi-Fi through both NetworkCapabilities
     * and the older NetworkInfo.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        shadowOf(wifi).setScanResults(SCANS);
        WifiInfo link = ShadowWifiInfo.newInstance();
        shadowOf(link).setSSID("Near24");
        shadowOf(link).setRssi(-40);
        shadowOf(link).setLinkSpeed(433);
        shadowOf(link).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(link);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Items are cast to ScanResultItem, so an adapter holding any other item type fails the test
     * with ClassCastException.
     */
    private static List<String> ssids(SignalListAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (Object item : adapter.items) {
            out.add(((ScanResultItem) item).ssid);
        }
        return out;
    }

    /** "SSID@channel" of each peak, in drawing order. */
    private static List<String> peaks(LineChart chart) {
        List<String> out = new ArrayList<>();
        for (ILineDataSet set : chart.getData().getDataSets()) {
            // Index 1 is taken as the peak, which assumes each data set has its peak as its second
            // point; the label comes from the set's own formatter given the peak's y.
            Entry peak = set.getEntryForIndex(1);
            out.add(set.getValueFormatter().getFormattedValue(peak.getY()) + "@" + (int) peak.getX());
        }
        return out;
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment f plus its item id, so f0 is the
     * first page; the result is null until that page has been created.
     */
    private static Fragment page(WifiAnalysisActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void analysisScreenHasTwoTitledTabsAndLeavesThroughTheAdGate() {
        WifiAnalysisActivity activity = Robolectric.buildActivity(WifiAnalysisActivity.class).setup().get();
        TabLayout tabs = activity.binding.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(2131820581), ((TextView) tabs.getTabAt(0).getCustomView().findViewById(
                daily.detail.wificonnectionanywhere.R.id.tabText)).getText().toString());
        assertEquals(activity.getString(2131820605), ((TextView) tabs.getTabAt(1).getCustomView().findViewById(
                daily.detail.wificonnectionanywhere.R.id.tabText)).getText().toString());

        // Back goes through the dispatcher, and the looper is drained before the check so any
        // posted step of leaving has run.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accessPointPageShowsTheLinkAndTheChosenBandStrongestFirst() {
        WifiAnalysisActivity activity = Robolectric.buildActivity(WifiAnalysisActivity.class).setup().get();
        idle();
        AccessPointFragment aps = (AccessPointFragment) page(activity, 0);
        // The SSID keeps the quotes WifiInfo puts around it, and 2437 MHz shows as channel (6).
        assertEquals("\"Near24\"", aps.binding.ssidText.getText().toString());
        assertEquals(activity.getString(2131820637), aps.binding.statusText.getText().toString());
        assertEquals("(6)", aps.binding.channelText.getText().toString());
        assertEquals("433 Mbps", aps.binding.speedText.getText().toString());
        assertEquals("-40 dBm", aps.binding.signalText.getText().toString());
        // The 2.4 GHz band is shown first, strongest first: Near24 at -40 before Far24 at -80.
        assertEquals(Arrays.asList("Near24", "Far24"), ssids(aps.adapter));

        aps.binding.five.performClick();
        // After the 5 GHz tap the list holds Near5 at -50 and then Far5 at -70.
        assertEquals(Arrays.asList("Near5", "Far5"), ssids(aps.adapter));

        // The activity-scoped model holds all five networks as JSON whatever band the page shows.
        // Its band stays TWO after the page's 5 GHz tap, so the page's choice does not go into
        // bandLiveData.
        AnalysisViewModel model = new ViewModelProvider(activity).get(AnalysisViewModel.class);
        assertEquals(5, new Gson().fromJson(model.networksJsonLiveData.getValue(), ScanResultItem[].class).length);
        assertEquals(Band.TWO, model.bandLiveData.getValue());
    }

    @Test
    public void accessPointPageWarnsOnceWhenNoSixGhzNetworkIsNear() {
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(SCANS.subList(0, 4));
        WifiAnalysisActivity activity = Robolectric.buildActivity(WifiAnalysisActivity.class).setup().get();
        idle();
        ((AccessPointFragment) page(activity, 0)).binding.six.performClick();
        // With only the first four results there is no 6 GHz network, and one tap must raise
        // exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void accessPointPageScansOnlyWhileItHasAView() {
        WifiAnalysisActivity activity = Robolectric.buildActivity(WifiAnalysisActivity.class).setup().get();
        idle();
        AccessPointFragment aps = (AccessPointFragment) page(activity, 0);
        Intent scanned = new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Detaching destroys the page's view; after a scan broadcast meanwhile and a reattach,
        // exactly one receiver, the page scanner's, is registered for the action, so reattaching
        // leaves no second registration.
        activity.getSupportFragmentManager().beginTransaction().detach(aps).commitNow();
        app.sendBroadcast(scanned);
        idle();
        activity.getSupportFragmentManager().beginTransaction().attach(aps).commitNow();
        idle();
        assertEquals(Arrays.asList(aps.scanner.wifiScanReceiver), shadowOf(app).getReceiversForIntent(scanned));
    }

    @Test
    public void aLaterScanReplacesTheLevelOfANetworkAlreadySeen() {
        // All three screens are open together, so one broadcast must update each of them.
        WifiBandListActivity list = Robolectric.buildActivity(WifiBandListActivity.class).setup().get();
        SignalChartActivity chart = Robolectric.buildActivity(SignalChartActivity.class).setup().get();
        AccessPointFragment aps = (AccessPointFragment) page(
                Robolectric.buildActivity(WifiAnalysisActivity.class).setup().get(), 0);
        idle();
        List<ScanResult> later = new ArrayList<>(SCANS);
        // Near24 keeps its BSSID and frequency but drops from -40 to -70, still above Far24 at
        // -80.
        later.set(1, ShadowScanResult.newInstance("Near24", "aa:00:00:00:00:02", "[WPA2-PSK-CCMP]", -70, 2437));
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(later);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        // The band list orders weakest first, so Far24 leads, and the access point list strongest
        // first, so Near24 leads. Both show -70, as does the chart peak for Near24, so the old
        // level was replaced rather than kept.
        assertEquals(Arrays.asList("Far24", "Near24"), ssids(list.adapter));
        assertEquals(-70, ((ScanResultItem) list.adapter.items.get(1)).level);
        assertEquals(Arrays.asList("Near24", "Far24"), ssids(aps.adapter));
        assertEquals(-70, ((ScanResultItem) aps.adapter.items.get(0)).level);
        assertEquals(Arrays.asList("Far24@11", "Near24@6"), peaks(chart.binding.lineChart));
        assertEquals(-70f, chart.binding.lineChart.getData().getDataSets().get(1).getEntryForIndex(1).getY(), 0f);
    }

    @Test
    public void channelGraphDrawsOnePeakPerNetworkOfTheChosenBand() {
        WifiAnalysisActivity activity = Robolectric.buildActivity(WifiAnalysisActivity.class).setup().get();
        idle();
        activity.binding.viewPager.setCurrentItem(1, false);
        idle();
        ChannelGraphFragment graph = (ChannelGraphFragment) page(activity, 1);
        LineChart chart = graph.binding.lineChart;
        // Peaks are drawn weakest first, Far24 on channel 11 and then Near24 on channel 6, whose
        // peak reaches its -40 level; the 2.4 GHz axis spans -3 to 13.
        assertEquals(Arrays.asList("Far24@11", "Near24@6"), peaks(chart));
        assertEquals(-40f, chart.getData().getDataSets().get(1).getEntryForIndex(1).getY(), 0f);
        assertEquals(-3f, chart.getXAxis().getAxisMinimum(), 0f);
        assertEquals(13f, chart.getXAxis().getAxisMaximum(), 0f);

        graph.binding.fiveGhzButton.performClick();
        // The 5 GHz axis runs 32 to 167, two channels past the 165 that channelRange(5) returns,
        // and the 5 GHz graph view becomes visible.
        assertEquals(Arrays.asList("Far5@149", "Near5@36"), peaks(chart));
        assertEquals(32f, chart.getXAxis().getAxisMinimum(), 0f);
        assertEquals(167f, chart.getXAxis().getAxisMaximum(), 0f);
        assertEquals(View.VISIBLE, graph.binding.fiveGhzGraph.getVisibility());
    }

    @Test
    public void bandListCyclesTheBandAndOpensTheChartWithTheList() {
        WifiBandListActivity activity = Robolectric.buildActivity(WifiBandListActivity.class).setup().get();
        idle();
        assertEquals(Arrays.asList("Far24", "Near24"), ssids(activity.adapter));
        TextView bandLabel = activity.binding.bandLabel;

        // Each tap on the label moves to the next band, 2.4 to 5 to 6 GHz, and with Only6 in range
        // no toast is shown at 6 GHz.
        bandLabel.performClick();
        assertEquals("5 GHz", bandLabel.getText().toString());
        assertEquals(Arrays.asList("Near5", "Far5"), ssids(activity.adapter));
        bandLabel.performClick();
        assertEquals("6 GHz", bandLabel.getText().toString());
        assertEquals(Arrays.asList("Only6"), ssids(activity.adapter));
        assertNull(ShadowToast.getLatestToast());

        // The chart is started with the current band under type and the whole scan, all five
        // networks, as JSON under list, not only the band's one network.
        activity.binding.chartButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignalChartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Band.SIX, next.getSerializableExtra("type"));
        assertEquals(5, new Gson().fromJson(next.getStringExtra("list"), ScanResultItem[].class).length);
    }

    @Test
    public void signalChartDrawsTheBandOfItsExtraAndCyclesOnTheLabel() {
        // The handed list mixes a 5 GHz and a 2.4 GHz network, while the extra asks for 5 GHz.
        List<ScanResultItem> handed = Arrays.asList(
                new ScanResultItem("Near5", -50, 5180, "aa:00:00:00:00:03", "WPA2", 36),
                new ScanResultItem("Near24", -40, 2437, "aa:00:00:00:00:02", "WPA2", 6));
        Intent intent = new Intent(app, SignalChartActivity.class)
                .putExtra("type", Band.FIVE).putExtra("list", new Gson().toJson(handed));
        ActivityController<SignalChartActivity> controller = Robolectric.buildActivity(SignalChartActivity.class, intent);
        // After only create, the chart shows the handed list cut to the band: Near5 alone on
        // channel 36, with the 5 GHz layout visible.
        SignalChartActivity activity = controller.create().get();
        LineChart chart = activity.binding.lineChart;
        assertEquals(Arrays.asList("Near5@36"), peaks(chart));
        assertEquals("5 GHz", activity.binding.bandText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.fiveGhzLayout.getVisibility());

        // Once started and resumed, the screen shows the shadow's scan, so Far5 on channel 149
        // joins and the axis starts at 32.
        controller.start().resume();
        idle();
        assertEquals(Arrays.asList("Far5@149", "Near5@36"), peaks(chart));
        assertEquals(32f, chart.getXAxis().getAxisMinimum(), 0f);

        // The label cycles from 5 to 6 GHz, leaving only Only6, drawn at channel 5.
        activity.binding.bandText.performClick();
        assertEquals("6 GHz", activity.binding.bandText.getText().toString());
        assertEquals(Arrays.asList("Only6@5"), peaks(chart));

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
