package model

/**
 * One nearby network from a scan result, as the Wi-Fi lists show it. Java reads the fields
 * directly.
 */
class WifiNetwork(signal: Int, @JvmField val frequency: Int, networkName: String, address: String, type: String) {
    @JvmField val level: Int = signal
    @JvmField val ssid: String = networkName
    @JvmField val bssid: String = address
    /** The scan result's capabilities text, e.g. "[WPA2-PSK-CCMP][ESS]". */
    @JvmField val capabilities: String = type
    /** The same capabilities text, as the map list reads it for its lock check. */
    @JvmField val security: String = type
}
