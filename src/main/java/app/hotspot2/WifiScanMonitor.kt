/*
 * Listens for connectivity changes and Wi-Fi scan results and reports both to one listener.
 * register() must run first, because it sets the WifiManager and the receiver that startScan() and
 * unregister() use; calling either of them earlier throws because those lateinit fields are unset.
 * On each broadcast the receiver classifies the active network, refreshes wifiDetails through
 * WifiUtils, picks a display name and passes it on, then forwards the latest scan results when
 * fine location is granted. startScan() requests a scan and reports failure or a missing
 * permission through the same listener.
 */
package app.hotspot2

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import daily.detail.wificonnectionanywhere.R
import model.WifiDetails

class WifiScanMonitor(val context: Context) {
    /**
     * While this is null, every event is dropped without notice.
     */
    @JvmField var listener: WifiScanListener? = null
    /**
     * Replaced on every broadcast; reading it before the first broadcast throws because it is
     * lateinit.
     */
    lateinit var wifiDetails: WifiDetails
    lateinit var wifiManager: WifiManager
    lateinit var wifiScanReceiver: BroadcastReceiver

    interface WifiScanListener {
        fun onScanFailed()
        /**
         * type uses the codes computed in the receiver: 1 Wi-Fi, 2 mobile data, 0 anything else.
         */
        fun onNetworkChanged(networkName: String, type: Int)
        fun onPermissionDenied()
        fun onScanResults(results: List<ScanResult>)
    }

    fun register() {
        wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val connectivityManager =
                    context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // 1 = Wi-Fi, 2 = mobile data, 0 = anything else or no connection
                val networkType = if (networkInfo != null) {
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) 1
                    else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) 2
                    else 0
                } else 0
                // Each code maps to itself, so networkId always equals networkType.
                val networkId = when (networkType) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> 0
                }

                wifiDetails = WifiUtils.getWifiDetails(context)

                val connectivityManager2 = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager2.activeNetwork
                val capabilities = network?.let { connectivityManager2.getNetworkCapabilities(it) }
                val isWifiConnected =
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

                // The SSID is shown only when the active network carries Wi-Fi; otherwise a
                // cellular or ethernet connection shows the SIM operator name.
                val networkName: String = if (isWifiConnected) {
                    wifiDetails.ssid
                } else {
                    val connectivityManager3 = context
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network2 = connectivityManager3.activeNetwork
                    val capabilities2 = network2?.let { connectivityManager3.getNetworkCapabilities(it) }
                    // If the active network has any of these transports it counts as connected;
                    // with no active network or none of them, the no-internet string is used.
                    if (capabilities2?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities2?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities2?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                    ) {
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // The elvis fallback only covers a null operator name; an empty name is
                        // passed through unchanged.
                        telephonyManager.simOperatorName ?: "N/A"
                    } else {
                        context.getString(R.string.no_internet)
                    }
                }
                listener?.onNetworkChanged(networkName, networkId)

                // Without fine location, scan results are not forwarded, and this path sends no
                // permission callback.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    listener?.onScanResults(wifiManager.scanResults)
                }
            }
        }

        // Both actions reach the same receiver, so a finished scan also re-sends onNetworkChanged
        // and a connectivity change also re-sends scan results.
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        context.registerReceiver(wifiScanReceiver, intentFilter)
    }

    /**
     * Must pair with exactly one earlier register(); a second call throws
     * IllegalArgumentException, and a call before register() throws because the receiver is unset.
     */
    fun unregister() {
        context.unregisterReceiver(wifiScanReceiver)
    }

    fun startScan() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A false return means the system did not start a scan; on success, results arrive
            // later through the scan-results broadcast handled in register().
            val success = wifiManager.startScan()
            if (!success) {
                listener?.onScanFailed()
            }
        } else {
            listener?.onPermissionDenied()
        }
    }
}
