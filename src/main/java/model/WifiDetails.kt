package model

import android.net.wifi.ScanResult
import app.hotspot2.WifiUtils

/**
 * The connected Wi-Fi network as WifiUtils.getWifiDetails reads it. Java reads the fields directly.
 */
data class WifiDetails(
    @JvmField val ssid: String,
    @JvmField val rssi: Int,
    @JvmField val macAddress: String,
    @JvmField val ipAddress: String,
    @JvmField val linkSpeed: Int,
    @JvmField val frequency: Int,
    @JvmField val frequencyGhz: Double,
    @JvmField val networkId: Int,
    @JvmField val signalLevel: Int,
    @JvmField val bssid: String,
    @JvmField val scanResults: List<ScanResult>,
    @JvmField val security: String = "N/A",
    @JvmField val channel: Int = WifiUtils.channelFromFrequency(frequency)
)
