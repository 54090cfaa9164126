/*
 * Stateless helpers that read Wi-Fi state through WifiManager and ConnectivityManager.
 * getWifiDetails builds a WifiDetails snapshot that is filled in only when the active network uses
 * Wi-Fi, and it labels the connected access point with securityType; WifiScanMonitor calls it on
 * each broadcast. The other functions turn a frequency into a channel number, look for 6 GHz
 * access points in the last scan, check the hotspot state and open the tethering screen.
 */
package app.hotspot2

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import model.WifiDetails

object WifiUtils {

    /**
     * Each field starts at a placeholder: N/A, 0, or -1 for networkId. It keeps that value when
     * Wi-Fi is not the active transport or connectionInfo is null; scanResults and security also
     * keep theirs when fine location is missing.
     */
    @JvmStatic fun getWifiDetails(context: Context): WifiDetails {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        val isWifiConnected = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        val scanResults = ArrayList<ScanResult>()

        var ssid = "N/A"
        var rssi = 0
        var macAddress = "N/A"
        var ipAddress = "N/A"
        var linkSpeed = 0
        var frequency = 0
        var frequencyGhz = 0.0
        var networkId = -1
        var wifiSignalLevel = 0
        var bssid = "N/A"

        if (isWifiConnected) {
            val wifiInfo = wifiManager.connectionInfo
            if (wifiInfo != null) {
                ssid = wifiInfo.ssid
                // The SSID is reported wrapped in quotes
                if (ssid.length >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    // For example, "Home" in quotes becomes Home; an SSID that lacks either quote
                    // is kept as given.
                    ssid = ssid.substring(1, ssid.length - 1)
                }
                rssi = wifiInfo.rssi
                macAddress = wifiInfo.macAddress ?: "N/A"
                val ipAddr = wifiInfo.ipAddress
                // The IPv4 address is packed with its first octet in the lowest byte
                ipAddress = "${ipAddr and 0xFF}.${ipAddr shr 8 and 0xFF}.${ipAddr shr 16 and 0xFF}.${ipAddr shr 24 and 0xFF}"
                linkSpeed = wifiInfo.linkSpeed
                frequency = wifiInfo.frequency
                // For example, 5180 MHz gives 5.18.
                frequencyGhz = wifiInfo.frequency / 1000.0
                networkId = wifiInfo.networkId
                // signalLevel holds the raw RSSI in dBm, the same value as rssi, not a bucketed
                // level.
                wifiSignalLevel = wifiInfo.rssi
                bssid = wifiInfo.bssid ?: "N/A"
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                val scanResult = wifiManager.scanResults
                scanResults.addAll(scanResult)
            }
        }

        // Security is found by matching bssid in the scan list; if the connected access point is
        // not in the last scan, or bssid is N/A, it stays N/A.
        return WifiDetails(
            ssid = ssid,
            rssi = rssi,
            macAddress = macAddress,
            ipAddress = ipAddress,
            linkSpeed = linkSpeed,
            frequency = frequency,
            frequencyGhz = frequencyGhz,
            networkId = networkId,
            signalLevel = wifiSignalLevel,
            bssid = bssid,
            scanResults = scanResults,
            // The connected network's security, read from its own scan result
            security = scanResults.firstOrNull { it.BSSID == bssid }?.let { securityType(it.capabilities) } ?: "N/A"
        )
    }

    /**
     * Returns -1 for any frequency outside the 2.4, 5 and 6 GHz channel ranges. For example,
     * 2437 MHz gives (2437 - 2407) / 5 = 6, 5180 MHz gives (5180 - 5000) / 5 = 36, 2484 MHz is 14.
     */
    @JvmStatic fun channelFromFrequency(freq: Int): Int = when (freq) {
        // 2484 is matched first because the general formula would give (2484 - 2407) / 5 = 15.
        2484 -> 14
        in 2412..2484 -> (freq - 2407) / 5
        in 5180..5825 -> (freq - 5000) / 5
        in 5955..7115 -> (freq - 5950) / 5
        else -> -1
    }

    @JvmStatic fun has6GhzNetwork(context: Context): Boolean {
        // Before Android 11 this returns false without reading any scan results.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return false
        
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false
        }

        val results = wifiManager.scanResults
        if (results.isEmpty()) {
            return false
        }

        for (result in results) {
            // Returns on the first result in 5925..7125 MHz, so a single 6 GHz access point is
            // enough.
            if (result.frequency in 5925..7125) {
                return true
            }
        }

        return false
    }

    /**
     * The checks run in order and the first match wins. A string holding both WPA2 and WPA3 gives
     * WPA3, [WPA-PSK-CCMP] gives WPA because WPA is tested before PSK, [RSN-EAP-CCMP] gives the
     * Enterprise label, and [ESS] gives Open.
     */
    @JvmStatic fun securityType(capabilities: String): String {
        return when {
            capabilities.contains("WPA3") -> "WPA3"
            capabilities.contains("WPA2") -> "WPA2"
            capabilities.contains("WPA") -> "WPA"
            capabilities.contains("WEP") -> "WEP"
            capabilities.contains("PSK") -> "WPA/WPA2 PSK"
            capabilities.contains("EAP") -> "WPA/WPA2 Enterprise"
            else -> "Open (Unsecured)"
        }
    }

    /**
     * Any failure to find or call the method, including a null or non-Boolean result, is logged
     * and returned as false, so false can also mean the state could not be read.
     */
    @JvmStatic fun isHotspotEnabled(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        try {
            // isWifiApEnabled is a hidden API, so it is reached through reflection
            val method = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
            method.isAccessible = true
            return method.invoke(wifiManager) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Opens the system Settings tethering activity by explicit component. FLAG_ACTIVITY_NEW_TASK
     * lets it start from a non-activity context, and if the component is missing the exception is
     * logged and nothing opens.
     */
    @JvmStatic fun openTetherSettings(context: Context) {
        try {
            val tetherSettings = Intent(Intent.ACTION_MAIN, null)
            tetherSettings.addCategory(Intent.CATEGORY_LAUNCHER)
            tetherSettings.component = ComponentName(
                "com.android.settings",
                "com.android.settings.TetherSettings"
            )
            tetherSettings.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(tetherSettings)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
