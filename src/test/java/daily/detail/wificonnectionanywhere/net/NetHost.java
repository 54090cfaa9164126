/*
 * Writes fake radio state into Robolectric's Wi-Fi, connectivity, location and permission shadows,
 * so the app code under test sees a connection, a scan cache and a ready location. Tests call
 * these helpers before they build an activity, because the screens read this state while they are
 * set up. `connectWifi` and `disconnect` both work through the active network info, so a later
 * call replaces an earlier one. `ShadowHotspotWifiManager` keeps its answer in a static flag,
 * which tests that install it must clear themselves.
 */
package daily.detail.wificonnectionanywhere.net;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.net.InetAddress;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Gives Robolectric's Wi-Fi, connectivity and location shadows a Wi-Fi connection, scan results,
 * location permission and GPS, as the radio would. Addresses are loopback only.
 */
public final class NetHost {
    /**
     * This is a static helper holder, so it has no instances.
     */
    private NetHost() {
    }

    /** Connected over Wi-Fi to ssid/bssid with the given signal, frequency and own address. */
    public static void connectWifi(Context context, String ssid, String bssid, int rssi, int frequency, String ip)
            throws Exception {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The info is filled in through its shadow, because `WifiInfo` has no public setters.
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(ssid);
        shadow.setBSSID(bssid);
        shadow.setRssi(rssi);
        shadow.setFrequency(frequency);
        shadow.setLinkSpeed(72);
        // An IP literal is only parsed, with no name lookup. A malformed one throws
        // `UnknownHostException`, hence the `throws Exception`.
        shadow.setInetAddress(InetAddress.getByName(ip));
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected `TYPE_WIFI` network info serves code that asks the legacy connectivity API.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The capabilities carry the Wi-Fi transport and are attached to whatever
        // `getActiveNetwork` returns. Code that asks the newer API then also sees Wi-Fi.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** No connection at all. */
    public static void disconnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network info is cleared. The `WifiInfo` set by `connectWifi` is left in
        // place.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * The level is in dBm and the frequency in MHz, as `ScanResult` carries them.
     */
    public static ScanResult network(String ssid, String bssid, String capabilities, int level, int frequency) {
        return ShadowScanResult.newInstance(ssid, bssid, capabilities, level, frequency);
    }

    public static void scanResults(Context context, ScanResult... results) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // This replaces the whole cache. With no arguments it becomes an empty list.
        shadowOf(wifi).setScanResults(Arrays.asList(results));
    }

    /** Location permissions held and GPS on. */
    public static void locationReady(Application app) {
        // Both the fine and the coarse location permissions are granted, so code that checks
        // either one passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    public static void idle() {
        // Idling runs only the tasks that are due now. It does not move the clock forward, so
        // delayed work needs `idleFor`.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the hidden WifiManager.isWifiApEnabled that the app reads by reflection. */
    @Implements(WifiManager.class)
    public static class ShadowHotspotWifiManager extends ShadowWifiManager {
        /**
         * The value is shared by every instance and every test, and it stays set until someone
         * clears it.
         */
        public static boolean apEnabled;

        @Implementation
        protected boolean isWifiApEnabled() {
            return apEnabled;
        }
    }
}
