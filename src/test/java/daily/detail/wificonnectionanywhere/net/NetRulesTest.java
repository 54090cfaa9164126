/*
 * Checks the app's Wi-Fi helper rules directly, without a screen. Frequency-to-channel mapping and
 * security naming are tested on literal values. The connection summary is read from `NetHost`
 * state, first connected and then disconnected. The last test runs the device sweep with no
 * connection and expects only the finish callback.
 */
package daily.detail.wificonnectionanywhere.net;

import static daily.detail.wificonnectionanywhere.net.NetHost.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hotspot2.WifiUtils;
import callbacks.DeviceScanListener;
import devices.DeviceModel;
import model.WifiDetails;
import scan.NetworkScanner;

/** The rules the Wi-Fi screens rest on: channels, security names, the connection's details, the sweep's subnet. */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void channelFromFrequencyCoversTheThreeBands() {
        // The expected values follow the standard band formulas, for example (2437 − 2407) / 5 = 6
        // and (5180 − 5000) / 5 = 36. The value 2484 is the channel-14 exception, and 900 MHz lies
        // in no band, giving -1.
        assertEquals(1, WifiUtils.channelFromFrequency(2412));
        assertEquals(6, WifiUtils.channelFromFrequency(2437));
        assertEquals(14, WifiUtils.channelFromFrequency(2484));
        assertEquals(36, WifiUtils.channelFromFrequency(5180));
        assertEquals(1, WifiUtils.channelFromFrequency(5955));
        assertEquals(-1, WifiUtils.channelFromFrequency(900));
    }

    @Test
    public void securityTypeNamesTheStrongestScheme() {
        // WPA3 must win even though WPA2 is also listed, and `[ESS]` alone counts as open.
        assertEquals("WPA3", WifiUtils.securityType("[WPA2-PSK-CCMP][RSN-SAE-CCMP][WPA3]"));
        assertEquals("WPA2", WifiUtils.securityType("[WPA2-PSK-CCMP][ESS]"));
        assertEquals("WEP", WifiUtils.securityType("[WEP][ESS]"));
        assertEquals("Open (Unsecured)", WifiUtils.securityType("[ESS]"));
    }

    @Test
    public void wifiDetailsReadTheConnection() throws Exception {
        NetHost.locationReady(app);
        NetHost.connectWifi(app, "Home", "02:00:00:00:00:01", -55, 5180, "127.0.1.23");
        // A WEP network comes first in the cache. Security must therefore come from the entry
        // whose BSSID matches the connection, which gives WPA2.
        NetHost.scanResults(app, network("Other", "02:00:00:00:00:09", "[WEP]", -80, 2412),
                network("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -55, 5180));
        WifiDetails details = WifiUtils.getWifiDetails(app);
        assertEquals("Home", details.ssid);
        assertEquals("127.0.1.23", details.ipAddress);
        // 5180 MHz divides to 5.18 GHz, and the tolerance absorbs floating-point error.
        assertEquals(5.18, details.frequencyGhz, 1e-9);
        assertEquals(36, details.channel);
        assertEquals("WPA2", details.security);

        NetHost.disconnect(app);
        // With no active connection, the IP field falls back to `N/A`.
        assertEquals("N/A", WifiUtils.getWifiDetails(app).ipAddress);
    }

    @Test
    public void sweepFindsNothingOffWifi() {
        NetHost.disconnect(app);
        List<DeviceModel> finished = new ArrayList<>();
        // The finish callback adds a sentinel "done" entry, so one entry in total means no device
        // was reported and the finish callback ran exactly once.
        new NetworkScanner(app, new DeviceScanListener() {
            @Override
            public void onDeviceFound(DeviceModel device) {
                finished.add(device);
            }

            @Override
            public void onScanFinished(List<DeviceModel> devices) {
                finished.add(new DeviceModel("done"));
            }
        }).scan();
        // Idling lets a finish callback posted to the main looper run before the count is checked.
        NetHost.idle();
        assertEquals(1, finished.size());
        assertTrue(finished.get(0).ip.equals("done"));
    }
}
