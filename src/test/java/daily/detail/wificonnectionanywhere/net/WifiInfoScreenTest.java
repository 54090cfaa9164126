/*
 * Tests the signal-info flow: the loader screen checks for Wi-Fi before opening the details, shows
 * a sheet when Wi-Fi is off, and the details screen renders the connection. `MyApplication`
 * statics can make the details show a network picked from a list instead of the connection, and
 * `reset` clears those statics and the ad flag after each test. The helper
 * `assertNoEmptyTextShown` walks the whole view tree, so that no visible label has an empty value
 * beside it.
 */
package daily.detail.wificonnectionanywhere.net;

import static daily.detail.wificonnectionanywhere.net.NetHost.idle;
import static daily.detail.wificonnectionanywhere.net.NetHost.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity;
import daily.detail.wificonnectionanywhere.activity.WifiInfoResultActivity;
import sdk.daily.ads.AdManager;

/** Signal info: the gate to the details on Wi-Fi, the no-Wi-Fi sheet off it, and the details shown. */
@RunWith(RobolectricTestRunner.class)
public class WifiInfoScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // These are global statics, so they are cleared after each test to keep one test from
        // steering the next.
        MyApplication.showSelectedNetwork = false;
        AdManager.rewardedVideoAdsView = "on";
    }

    @Test
    public void onWifiTheLoaderOpensTheDetails() throws Exception {
        NetHost.connectWifi(app, "Home", "02:00:00:00:00:01", -55, 2437, "127.0.0.20");
        AdManager.rewardedVideoAdsView = "off"; // the interstitial gate, which passes on no fill
        WifiInfoActivity activity = Robolectric.setupActivity(WifiInfoActivity.class);
        // Tapping the loader runs the Wi-Fi check. Idling lets the gate's callback start the
        // details screen.
        activity.findViewById(R.id.loader).performClick();
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WifiInfoResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offWifiTheSheetOpensSettingsOrCloses() {
        NetHost.disconnect(app);
        WifiInfoActivity activity = Robolectric.setupActivity(WifiInfoActivity.class);
        activity.findViewById(R.id.loader).performClick();
        idle();
        // Off Wi-Fi, the sheet's yes button opens the system Wi-Fi settings, and a second tap with
        // no leads to finishing the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.sheetYesButton).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        activity.findViewById(R.id.loader).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.sheetNoButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailsShowTheConnection() throws Exception {
        NetHost.locationReady(app);
        NetHost.connectWifi(app, "Home", "02:00:00:00:00:01", -70, 2437, "127.0.0.20");
        NetHost.scanResults(app, network("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -70, 2437));
        WifiInfoResultActivity activity = Robolectric.setupActivity(WifiInfoResultActivity.class);

        assertEquals("Home", text(activity, R.id.ssid));
        assertEquals("02:00:00:00:00:01", text(activity, R.id.bssid));
        assertEquals("127.0.0.20", text(activity, R.id.ipText));
        assertEquals("WPA2", text(activity, R.id.securityText));
        // 2437 MHz is shown as "2.4 GHz", and the signal is shown in `Dbm`, as the screen writes
        // it.
        assertEquals("2.4 GHz", text(activity, R.id.frequency));
        assertEquals("-70 Dbm", text(activity, R.id.signalValue));
        assertEquals(activity.getString(R.string.good), text(activity, R.id.signalQuality));
        // The check starts from the root view, so every label on the screen is covered.
        assertNoEmptyTextShown(activity.findViewById(R.id.ssidRow).getRootView());
    }

    @Test
    public void listedNetworkShowsItsOwnValuesOnce() throws Exception {
        NetHost.connectWifi(app, "Home", "02:00:00:00:00:01", -50, 5180, "127.0.0.20");
        MyApplication.selectedSsid = "Cafe";
        MyApplication.selectedBssid = "02:00:00:00:00:02";
        MyApplication.selectedLevel = -80;
        MyApplication.selectedFrequency = 2437;
        // With this flag set, the screen shows the selected values and not the connection's. Cafe
        // at 2437 MHz and -80 dBm gives "2.4 GHz" and fair, even though the device is connected at
        // 5180 MHz and -50 dBm.
        MyApplication.showSelectedNetwork = true;
        WifiInfoResultActivity activity = Robolectric.setupActivity(WifiInfoResultActivity.class);
        assertEquals("Cafe", text(activity, R.id.ssid));
        assertEquals("2.4 GHz", text(activity, R.id.frequency));
        assertEquals(activity.getString(R.string.fair), text(activity, R.id.signalQuality));

        // A second screen built right after shows Home again, so the selection is used only once.
        WifiInfoResultActivity next = Robolectric.setupActivity(WifiInfoResultActivity.class);
        assertEquals("Home", text(next, R.id.ssid));
    }

    @Test
    public void qualityWordFollowsTheThresholds() throws Exception {
        // These pairs mark the quality edges. -83 gives fair but -84 gives weak, which pins that
        // boundary exactly. This agrees with -70 reading good and -80 reading fair above.
        int[] rssi = {-63, -73, -83, -84};
        int[] word = {R.string.excellent, R.string.good, R.string.fair, R.string.weak};
        for (int i = 0; i < rssi.length; i++) {
            // Each pass replaces the connection info before a fresh screen is built, so every
            // screen reads its own RSSI.
            NetHost.connectWifi(app, "Home", "02:00:00:00:00:01", rssi[i], 5180, "127.0.0.20");
            WifiInfoResultActivity activity = Robolectric.setupActivity(WifiInfoResultActivity.class);
            assertEquals(activity.getString(word[i]), text(activity, R.id.signalQuality));
        }
    }

    /** No label on screen stands over an empty value. */
    private static void assertNoEmptyTextShown(View view) {
        // Only labels that are actually shown are checked, because hidden rows may stay empty.
        if (view instanceof TextView && view.isShown()) {
            assertNotEquals("", ((TextView) view).getText().toString());
        }
        // The `instanceof` test in the loop condition stops the recursion at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertNoEmptyTextShown(((ViewGroup) view).getChildAt(i));
        }
    }

    private static String text(android.app.Activity activity, int id) {
        // The id must belong to a `TextView`. Any other view type throws `ClassCastException`, and
        // a missing id throws `NullPointerException`.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
