/*
 * Shows nearby Wi-Fi networks apart from the one the device is connected to, and shows the
 * connected network's name and signal label. onCreate picks the layout variants and checks
 * location permission, showing either a permission dialog or a GPS prompt. onResume registers a
 * scanner with this activity as its listener and starts a self-repeating 20-second scan loop on
 * the main thread. The connected network reported by onNetworkChanged is stored in connectedSsid.
 * onScanResults, or onScanFailed using the system's cached results, rebuilds wifiList from each
 * scan without duplicate SSIDs and without connectedSsid, so the list depends on which callback
 * arrived first.
 */
package daily.detail.wificonnectionanywhere.activity

import androidx.core.content.ContextCompat
import app.hotspot2.WifiScanMonitor as WifiScanner
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import v4.LocationPromptDialogBinding
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import common.SettingsStore
import app.listeners.BaseActivity
import app.listeners.LocationGrantDialogExitListener
import app.listeners.ConstantValueSupplier
import app.listeners.ConnectLocationDialogCancelListener
import app.listeners.LocationRequestListener
import app.listeners.LocationPermissionListener
import app.listeners.ConnectLocationDialogSettingsListener
import app.listeners.LocationSourceListener
import app.listeners.NativeAdNoOpListener
import app.listeners.ConnectWifiBackClickListener
import app.wifi.ui.WifiListAdapter
import sdk.daily.ads.AdManager
import t.PermissionDialogBinding
import v4.ConnectWifiBinding
import model.WifiNetwork

/**
 * Receives the scanner's callbacks through WifiScanListener; every callback updates views through
 * binding, which onCreate must set first.
 */
class ConnectWifiActivity : BaseActivity(), WifiScanner.WifiScanListener {

    /**
     * Stays null until the first onNetworkChanged, so earlier scan rebuilds exclude no network.
     */
    private var connectedSsid: String? = null

    private lateinit var binding: ConnectWifiBinding
    /**
     * This list is only cleared and refilled, never reassigned, so the instance passed to the
     * adapter in onCreate is the one each rebuild changes.
     */
    private val wifiList = ArrayList<WifiNetwork>()
    private lateinit var wifiManager: WifiManager
    private lateinit var connectWifiAdapter: WifiListAdapter
    /**
     * Working set for removing duplicates, cleared at the start of every rebuild.
     */
    private val seenSsids = mutableSetOf<String>()
    private lateinit var wifiScanner: WifiScanner
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each run starts a scan and queues itself again, so scanning repeats every 20000 ms until
     * removeCallbacks stops it.
     */
    private val scanRunnable = object : Runnable {
        override fun run() {
            wifiScanner.startScan()
            mainHandler.postDelayed(this, 20000)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConnectWifiBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Settings may be unavailable; the default layout is used then
        val settings = try {
            SettingsStore(this)
        } catch (e: Exception) {
            null
        }
        // With no store, the safe-call chain gives null, and Kotlin's nullable equals returns
        // false for null against "1", so the nativeFb variant is used. Only "1", in any letter
        // case, selects nativeAd.
        if (settings?.preferences?.getString("ui_wifi_list", "0").equals("1", ignoreCase = true)) {
            binding.nativeAd.visibility = View.VISIBLE
            binding.nativeFb.visibility = View.GONE
        } else {
            binding.nativeAd.visibility = View.GONE
            binding.nativeFb.visibility = View.VISIBLE
        }

        MyApplication.hideSystemUi(this)
        binding.tvHeaderSettings.tvTitle.setText(R.string.connect_to_wifi)
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectWifiAdapter =
            WifiListAdapter(this, wifiList, ConstantValueSupplier(), ConstantValueSupplier())

        binding.rvConnectWifi.layoutManager = LinearLayoutManager(this)
        binding.rvConnectWifi.adapter = connectWifiAdapter

        // Without the extra, the default false shows the permission layout instead of the list.
        if (intent.getBooleanExtra("showWifiList", false)) {
            binding.layoutWifiList.visibility = View.VISIBLE
            binding.layoutPermission.visibility = View.GONE
        } else {
            binding.layoutWifiList.visibility = View.GONE
            binding.layoutPermission.visibility = View.VISIBLE
        }


        binding.nativeAd.setOnClickListener(NativeAdNoOpListener())
        binding.tvHeaderSettings.ivBack.setOnClickListener(ConnectWifiBackClickListener(this))
        binding.tvAction.setOnClickListener(LocationRequestListener(this))
        binding.btnWifi.setOnClickListener(LocationSourceListener(this))

        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Stays true only if every permission in the array is granted; the loop stops at the first
        // one that is missing.
        var allGranted = true
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                allGranted = false
                break
            }
        }

        if (!allGranted) {
            Log.i("HomeActivity", "Location permission not granted")
            Log.i("HomeActivity", "Show Location permission pop up")

            val alertDialog = PermissionDialogBinding.inflate(LayoutInflater.from((this)))
            val dialog = Dialog(this, R.style.AppCompatAlertDialogStyle_black)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so back press or an outside touch cannot close it; only its two
            // buttons act on it.
            dialog.setCancelable(false)
            dialog.setContentView(alertDialog.root)
            dialog.show()


            alertDialog.btnGrant.setOnClickListener(LocationPermissionListener(this, dialog))
            alertDialog.btnExit.setOnClickListener(LocationGrantDialogExitListener(dialog))
        } else {
            Log.i("HomeActivity", "Location permission granted")

            MyApplication.requireInstance()

            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Checked only once permission is granted. When GPS is off, a cancelable prompt is
            // shown whose two buttons get the settings and cancel listeners.
            val isGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!isGpsOn) {
                val locationDialogBinding =
                    LocationPromptDialogBinding.a(LayoutInflater.from(this))

                val dialog = Dialog(this, R.style.AppCompatAlertDialogStyle_black)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(locationDialogBinding.a as RelativeLayout)
                dialog.show()
                (locationDialogBinding.b as Button).setOnClickListener(
                    ConnectLocationDialogSettingsListener(
                        this,
                        dialog
                    )
                )
                (locationDialogBinding.c as Button).setOnClickListener(
                    ConnectLocationDialogCancelListener(
                        dialog
                    )
                )
            }
        }

    }

    override fun onBackPressedHook() {
        // finish() runs only from the ad callback, so the activity stays open until onFinished is
        // called.
        AdManager.getInstance(this@ConnectWifiActivity)
            AdManager.showBackPressAd(this@ConnectWifiActivity, object : AdManager.AdFinishedCallback {
                override fun onFinished() {
                    finish()
                }
            })

    }

    /**
     * Takes the same ad-then-finish path as a system back press.
     */
    fun goBack() {
        onBackPressedHook()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        // Other request codes, and an empty result from an interrupted request, leave the layouts
        // unchanged. Only the first result entry is checked.
        if (requestCode == 1001 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.layoutWifiList.visibility = View.VISIBLE
                binding.layoutPermission.visibility = View.GONE
            } else {
                // Both branches show the permission layout whether or not a rationale would be
                // shown.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    binding.layoutWifiList.visibility = View.GONE
                    binding.layoutPermission.visibility = View.VISIBLE
                } else {
                    binding.layoutWifiList.visibility = View.GONE
                    binding.layoutPermission.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onPermissionDenied() {
    }

    override fun onResume() {
        super.onResume()
        // A new scanner is created and registered on every resume. onDestroy unregisters only the
        // one held last, and each resume first unregisters the one before.
        if (::wifiScanner.isInitialized) wifiScanner.unregister()
        wifiScanner = WifiScanner(this).apply {
            listener = this@ConnectWifiActivity
            register()
        }
        // Calling removeCallbacks before post keeps a single scan loop queued, even after repeated
        // resumes.
        wifiScanner.startScan()
        mainHandler.removeCallbacks(scanRunnable)
        mainHandler.post(scanRunnable)
    }

    /**
     * Stores the name so the next list rebuild leaves this network out. The layout is chosen from
     * the active network's transport rather than from this callback's arguments.
     */
    override fun onNetworkChanged(networkName: String, signal: Int) {
        binding.tvConnetedWifiName.text = networkName
        Log.d("showWifiDetail", "showWifiDetail: networkName--->" + networkName)
        connectedSsid = networkName
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)
        }
        // A null active network or null capabilities counts as not on Wi-Fi and shows the no-Wi-Fi
        // layout.
        val isWifiConnected =
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        if (isWifiConnected) {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // On Wi-Fi with GPS off, the list is hidden and btnWifi is shown instead.
            if (!isGpsOn) {
                binding.rvConnectWifi.visibility = View.GONE
                binding.layoutNoWifi.visibility = View.GONE
                binding.btnWifi.visibility = View.VISIBLE
            } else {
                binding.rvConnectWifi.visibility = View.VISIBLE
                binding.layoutNoWifi.visibility = View.GONE
                val settings = try {
                    SettingsStore(this)
                } catch (e: Exception) {
                    null
                }
                // Shows nativeFb only for the same setting value that chose it in onCreate. When
                // the setting is "1", nativeFb stays as it was.
                if (!settings?.preferences?.getString("ui_wifi_list", "0").equals("1", ignoreCase = true)) {
                    binding.nativeFb.visibility = View.VISIBLE
                }
                binding.btnWifi.visibility = View.GONE

            }
        } else {
            binding.progressBar.visibility = View.GONE
            binding.rvConnectWifi.visibility = View.GONE

            binding.layoutNoWifi.visibility = View.VISIBLE
            binding.nativeFb.visibility = View.GONE
            binding.btnWifi.visibility = View.GONE


        }

        // Only 0 maps to the poor label. Any other value, for example 3 or -1, maps to the good
        // label.
        val strength = if (signal == 0) R.string.connection_poor else R.string.connection_good

        val signalText = getString(strength)
        binding.btnChangePw.text = signalText
    }


    /**
     * Example: results with SSIDs A, A, B while connected to B leave one entry, the first A with
     * its own level and BSSID; later access points with the same SSID are dropped.
     */
    override fun onScanResults(results: List<ScanResult>) {
        wifiList.clear()
        seenSsids.clear()

        for (result in results) {
            if (seenSsids.add(result.SSID)) {
                // This compares against connectedSsid as last set, so a network change that
                // arrives after this scan takes effect only from the next rebuild.
                if (connectedSsid != result.SSID) {
                    wifiList.add(
                        WifiNetwork(
                            result.level,
                            result.frequency,
                            result.SSID,
                            result.BSSID,
                            result.capabilities
                        )
                    )
                }
            }
        }

        // The progress bar is hidden even when the rebuilt list is empty.
        binding.progressBar.visibility = View.GONE
        connectWifiAdapter.notifyDataSetChanged()
    }

    /**
     * Without fine location permission, the list, the progress bar and the adapter are left
     * untouched.
     */
    override fun onScanFailed() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            @Suppress("DEPRECATION")
            val results = wifiManager.scanResults
            wifiList.clear()
            seenSsids.clear()
            for (result in results) {
                if (seenSsids.add(result.SSID)) {
                    if (connectedSsid != result.SSID) {
                        wifiList.add(
                            WifiNetwork(
                                result.level,
                                result.frequency,
                                result.SSID,
                                result.BSSID,
                                result.capabilities
                            )
                        )
                    }
                }
            }
            binding.progressBar.visibility = View.GONE
            connectWifiAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the 20-second loop, since nothing else removes it; pausing does not stop it.
        mainHandler.removeCallbacks(scanRunnable)
        // wifiScanner is first assigned in onResume, so it can be uninitialized if the activity is
        // destroyed before it resumes.
        if (::wifiScanner.isInitialized) {
            wifiScanner.unregister()
        }
    }

}
