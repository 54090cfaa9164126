/*
 * Shows details for one Wi-Fi network and keeps a connected/offline indicator up to date. onCreate
 * fills the views from one of two sources: the network stored in MyApplication's selected fields,
 * used once while showSelectedNetwork is set, or the live details from WifiUtils. Both paths turn
 * RSSI into a quality label using the same thresholds. A WifiReceiver registered at the end of
 * onCreate and unregistered in onDestroy switches the indicator views on each connectivity
 * broadcast. Back presses show an interstitial, and the activity finishes only from its callback.
 */
package daily.detail.wificonnectionanywhere.activity

import app.hotspot2.WifiUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import app.listeners.BaseActivity
import app.listeners.WifiInfoResultBackClickListener
import sdk.daily.ads.AdManager
import v4.ActivityWifiInfoResultBinding
import model.WifiDetails

class WifiInfoResultActivity : BaseActivity() {
    lateinit var binding: ActivityWifiInfoResultBinding

    /**
     * Stays null until onCreate creates and registers it. onDestroy hands this same instance to
     * unregisterReceiver.
     */
    var receiver: WifiReceiver? = null
    /**
     * Assigned only in the live-connection branch of onCreate. After the selected-network branch
     * it is uninitialized, so reading it throws.
     */
    lateinit var wifiDetails: WifiDetails

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWifiInfoResultBinding.inflate(this.layoutInflater)
        setContentView(binding.root)


        AdManager.getInstance(this).showNativeWithPlaceholder(
            findViewById(R.id.ad_container),
            AdManager.nativeAdIds[1], "2"
        )

        MyApplication.hideSystemUi(this@WifiInfoResultActivity)
        val key = MyApplication.selectedSsid
        val tag = MyApplication.selectedBssid
        val i = MyApplication.selectedLevel
        val frequencyMhz = MyApplication.selectedFrequency

        if (MyApplication.showSelectedNetwork) {
            binding.header.headerSsid.text = key
            binding.ssid.text = key
            binding.bssid.text = tag
            binding.signalValue.text = "$i Dbm"
            binding.signalLabel.text = "Signal Strength : $i Dbm"

            // Converts MHz to GHz for the one-decimal label. For example, 5180 MHz becomes 5.18
            // and is shown as "5.2 GHz".
            val frequencyGHz = frequencyMhz / 1000.0
            binding.frequency.text = String.format("%.1f GHz", frequencyGHz)
            // The stored selection carries only SSID, BSSID, level and frequency, so the rows it
            // has no data for are hidden.
            binding.frequencyRow.visibility = View.GONE
            binding.bandRow.visibility = View.GONE
            binding.securityText.visibility = View.GONE
            binding.speedRow.visibility = View.GONE
            binding.hostRow.visibility = View.GONE

            // Conditions are checked top down and the first match wins. -63 counts as excellent,
            // -70 fails -63 but passes -73 and gives good, and -90 falls through to weak.
            val qualityText = when {
                i >= -63 -> getString(R.string.excellent)
                i >= -73 -> getString(R.string.good)
                i >= -83 -> getString(R.string.fair)
                else -> getString(R.string.weak)
            }
            binding.signalQuality.text = qualityText
            // Shown once: the next visit reads the live connection again
            MyApplication.showSelectedNetwork = false
        } else {
            // Read once at creation. The receiver below changes only the indicator views, never
            // these fields.
            wifiDetails = WifiUtils.getWifiDetails(this)
            binding.header.headerSsid.text = wifiDetails.ssid
            binding.ssid.text = wifiDetails.ssid
            binding.bssid.text = wifiDetails.bssid
            binding.ipText.text = wifiDetails.ipAddress
            binding.securityText.text = wifiDetails.security

            val frequencyGHz = wifiDetails.frequencyGhz
            binding.frequency.text = String.format("%.1f GHz", frequencyGHz)
            binding.signalValue.text = "${wifiDetails.rssi} Dbm"
            // This path builds the label from a string resource with the RSSI as its format
            // argument.
            binding.signalLabel.text = getString(R.string.signal_strength, wifiDetails.rssi)

            val qualityText = when {
                wifiDetails.rssi >= -63 -> getString(R.string.excellent)
                wifiDetails.rssi >= -73 -> getString(R.string.good)
                wifiDetails.rssi >= -83 -> getString(R.string.fair)
                else -> getString(R.string.weak)
            }
            binding.signalQuality.text = qualityText
        }

        receiver = WifiReceiver()
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, intentFilter)

        binding.header.backButton.setOnClickListener(WifiInfoResultBackClickListener(this@WifiInfoResultActivity));

    }

    public override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    inner class WifiReceiver : BroadcastReceiver() {

        @Suppress("DEPRECATION")
        override fun onReceive(context: Context?, intent: Intent) {
            val connectivityManager =
                context!!.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetwork is null when nothing is connected, and that falls to 0 below.
            val activeNetwork = connectivityManager.activeNetworkInfo

            // 0 = offline, 1 = Wi-Fi, 2 = mobile data
            val connectionType = when (activeNetwork?.type) {
                ConnectivityManager.TYPE_WIFI -> 1
                ConnectivityManager.TYPE_MOBILE -> 2
                else -> 0
            }

            // Each case copies the value unchanged, so only zero versus non-zero matters below.
            // Either Wi-Fi or mobile data shows the connected icon.
            val networkState = when (connectionType) {
                1 -> 1
                2 -> 2
                else -> 0
            }

            // The filter registers only this action; the check repeats it before any views are
            // changed.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                if (networkState == 0) {
                    binding.connectedIcon.visibility = View.GONE
                    binding.connectedText.visibility = View.GONE
                    binding.offlineLayout.offlineContent.visibility = View.VISIBLE
                } else {
                    binding.connectedIcon.visibility = View.VISIBLE
                    binding.connectedText.visibility = View.VISIBLE
                    binding.offlineLayout.offlineContent.visibility = View.GONE
                }
            }
        }
    }

    override fun onBackPressedHook() {
        val adMgr = AdManager.getInstance(this)
        // finish is deferred to onFinished, so the activity stays open until the ad manager
        // reports that the interstitial is done.
        val callback = object : AdManager.AdFinishedCallback {
            override fun onFinished() {
                finish()
            }
        }
        adMgr.showInterstitial(this, callback)
    }
}
