/*
 * Shows a map centred on the device's last known location next to a list of nearby Wi-Fi networks
 * taken from scan results. onCreate sets up the layout, registers a connectivity receiver, asks
 * for the map asynchronously and binds the list adapter to wifiItems. onResume then creates a
 * WifiScanMonitor, whose callbacks refill wifiItems and switch which of the list, count and
 * enable-Wi-Fi or enable-location buttons are visible. onMapReady and onNetworkChanged call
 * requestLastLocation, and LocationCameraCallback turns its result into camera moves and a marker.
 * The receiver swaps the map for a no-internet layout, and onDestroy unregisters both the receiver
 * and the scanner.
 */
package daily.detail.wificonnectionanywhere.activity

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import app.hotspot2.WifiScanMonitor
import app.listeners.BaseActivity
import app.listeners.MapLocationDialogCancelListener
import app.listeners.LocationSettingsClickListener
import app.listeners.LocationSettingsListener
import app.listeners.MapBackClickListener
import app.listeners.MapToggleListener
import app.listeners.WifiSettingsListener
import app.wifi.ui.MapWifiListAdapter
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import model.WifiNetwork
import sdk.daily.ads.AdManager
import v4.MapBinding
import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import v4.LocationPromptDialogBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.maps.model.LatLng

class MapActivity : BaseActivity(), OnMapReadyCallback, WifiScanMonitor.WifiScanListener {

    lateinit var binding: MapBinding
    lateinit var connectWifiMapAdapter: MapWifiListAdapter
    /**
     * SSID from the last onNetworkChanged call; both scan handlers leave this network out of the
     * list. While it is null, no SSID is excluded.
     */
    var currentNetworkName: String? = null
    /**
     * Written by LocationCameraCallback and read back within that same call for the camera and
     * marker.
     */
    var currentLocation: LatLng? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Null until onMapReady runs; LocationCameraCallback stops early while it is null.
     */
    var googleMap: GoogleMap? = null
    @JvmField var isFirstScan = true
    /**
     * Cleared before each refill, so only the first result per SSID enters wifiItems during one
     * pass.
     */
    val seenSsids = LinkedHashSet<String>()
    /**
     * This is the same list instance given to the adapter in onCreate, so it is changed in place
     * and followed by notifyDataSetChanged. Assigning a new list would leave the adapter showing
     * the old one.
     */
    val wifiItems = ArrayList<WifiNetwork>()
    var wifiManager: WifiManager? = null
    /**
     * Created in onResume, so code that runs earlier must check isInitialized before touching it.
     */
    lateinit var wifiScanner: WifiScanMonitor
    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy.
     */
    val connectivityReceiver = ConnectivityReceiver()

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    /**
     * The activity finishes only when AdManager calls onFinished on this callback. If that
     * callback never fires, back does nothing.
     */
    override fun onBackPressedHook() {
        val app = AdManager.getInstance(this)

        val callback = object : AdManager.AdFinishedCallback {
            override fun onFinished() {
               finish()
            }
        }

        AdManager.showBackPressAd(this, callback)
    }
    
    /**
     * Builds a title-less dialog from the prompt binding. Button b gets a LocationSettingsListener
     * and button c a MapLocationDialogCancelListener, and both listeners receive this dialog
     * instance.
     */
    fun showGpsDisabledDialog() {
        val dialogView = LocationPromptDialogBinding.a(LayoutInflater.from(this))
        val dialog = Dialog(this, 2131886374).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogView.a as RelativeLayout)
        }
        dialog.show()

        (dialogView.b as Button).setOnClickListener(LocationSettingsListener(this, dialog))

        (dialogView.c as Button).setOnClickListener(MapLocationDialogCancelListener(dialog))
    }

    /**
     * Does nothing unless fine or coarse location is granted. lastLocation can deliver null, which
     * LocationCameraCallback ignores.
     */
    fun requestLastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The last known location, handed to the callback on the main thread
            fusedLocationClient.lastLocation
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { LocationCameraCallback(this).invoke(it) }
        }
    }

    /**
     * The map is stored first so that any location result arriving afterwards can draw on it.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val readyMap = googleMap!!
            try {
                // The my-location layer is enabled only in the branch where permission is already
                // held. The RemoteException is rethrown as the unchecked RuntimeRemoteException.
                readyMap.isMyLocationEnabled = true
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            requestLastLocation()
            return
        } else {
            // In this branch the location is not fetched; only the fine-location permission is
            // requested, with request code 1.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
        }
    }

    /**
     * Reads the scan results WifiManager still holds rather than fresh ones, and applies the same
     * filtering as onScanResults. Unlike onScanResults, it leaves tvWifiCount unchanged.
     */
    override fun onScanFailed() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val newResults = wifiManager!!.scanResults
        wifiItems.clear()
        seenSsids.clear()
        for (result in newResults) {
            // Example: results A, B, A, C with current network B give the list A, C. The second A
            // fails add, and B is added to seenSsids but skipped by the name check.
            if (seenSsids.add(result.SSID) && currentNetworkName != result.SSID) {
                wifiItems.add(
                    WifiNetwork(
                        signal = result.level,
                        frequency = result.frequency,
                        networkName = result.SSID,
                        address = result.BSSID,
                        type = result.capabilities
                    )
                )
            }
        }
        binding.progressBar.visibility = View.GONE
        connectWifiMapAdapter.notifyDataSetChanged()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding is assigned before anything else reads it; the adapter is attached here,
        // before onResume starts scanning into wifiItems.
        MapBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)

            registerReceiver(
                connectivityReceiver,
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )

            MyApplication.hideSystemUi(this)

            binding.toolbar.tvTitle.setText(2131820956)

            // onMapReady is called later once the map is ready; the !! throws if the layout has no
            // map fragment.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            mapFragment!!.getMapAsync(this)

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

            wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager

            connectWifiMapAdapter = MapWifiListAdapter(this, wifiItems)
            binding.rvWifiList.setLayoutManager(LinearLayoutManager(this))
            binding.rvWifiList.setAdapter(connectWifiMapAdapter)

            // Only fine location is requested here, while requestLastLocation also accepts coarse.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1
                )
            }

            // This picks the view to hide (8 is View.GONE). With GPS on, only the enable-location
            // button is hidden. With GPS off, the dialog is shown, the list is hidden, the
            // location button is shown (0 is View.VISIBLE) and the Wi-Fi button is hidden.
            var visibility =
                if ((getSystemService(LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                        LocationManager.GPS_PROVIDER
                    )
                ) {
                    binding.btnEnableLocation
                } else {
                    showGpsDisabledDialog()
                    binding.rvWifiList.setVisibility(8)
                    binding.btnEnableLocation.setVisibility(0)
                    binding.btnEnableWifi
                }
            visibility.setVisibility(8)

            binding.toolbar.actionButton.setOnClickListener(MapBackClickListener(this))

            binding.ivMapToggle.setOnClickListener(MapToggleListener(this))

            binding.btnEnableWifi.setOnClickListener(WifiSettingsListener(this))

            binding.btnEnableLocation.setOnClickListener(LocationSettingsClickListener(this))
            return
        }
    }

    /**
     * Receives lastLocation as Any? and casts it to Location?; a null location leaves everything
     * unchanged.
     */
    class LocationCameraCallback(private val activity: MapActivity) : (Any?) -> Unit {

        override fun invoke(obj: Any?) {
            val location = obj as Location?
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude
                // The coordinates are stored even when the map is not ready yet.
                activity.currentLocation = LatLng(latitude, longitude)

                // Before the map is ready nothing is drawn; onMapReady requests the location again.
                val googleMap = activity.googleMap ?: return
                val target = activity.currentLocation!!
                // The camera first moves to the point, a marker titled with the raw coordinates is
                // added, and the camera then moves again to the same point at zoom 15. Markers are
                // never cleared, so each call adds another one.
                val cameraUpdate = try {
                    val update = CameraUpdateFactory.newLatLng(target)
                    update
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                try {
                    googleMap.moveCamera(cameraUpdate)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                val markerMap = activity.googleMap!!
                val options = MarkerOptions()
                options.position(activity.currentLocation!!)
                options.title("latitude:${location.latitude}, longitude:${location.longitude}")
                try {
                    markerMap.addMarker(options)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                val zoomMap = activity.googleMap!!
                val zoomTarget = activity.currentLocation!!
                val zoomUpdate = try {
                    // Street-level zoom on the same point
                    val update = CameraUpdateFactory.newLatLngZoom(zoomTarget, 15f)
                    update
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                try {
                    zoomMap.moveCamera(zoomUpdate)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }
    }

    /**
     * Declared inner so that onReceive can reach the activity's binding and fragment manager.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val connectivityManager =
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            var connectionType = 0
            if (activeNetworkInfo != null) {
                // Network type 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE. Any other
                // type gets 0, the same value as no active network; ethernet, for example, leads
                // to the map being hidden.
                connectionType = if (activeNetworkInfo.type == 1) {
                    1
                } else if (activeNetworkInfo.type == 0) {
                    2
                } else {
                    0
                }
            }

            val networkType = connectionType

            // Values 0 to 2 pass through unchanged.
            val mode = when (networkType) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> 0
            }

            if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
                val activity = this@MapActivity
                val supportMapFragment = activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
                if (mode == 0) {
                    supportMapFragment?.getView()?.setVisibility(8)
                    (activity.binding.noInternetLayout.container as RelativeLayout).visibility = View.VISIBLE
                    activity.binding.mapLayout.setVisibility(8)
                } else {
                    supportMapFragment?.getView()?.setVisibility(0)
                    (activity.binding.noInternetLayout.container as RelativeLayout).visibility = View.GONE
                    activity.binding.mapLayout.setVisibility(0)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The previous monitor is unregistered before it is replaced, so only the new one reports
        // to this activity.
        if (::wifiScanner.isInitialized) wifiScanner.unregister()
        wifiScanner = WifiScanMonitor(this)
        // The listener is set before register and startScan so that early callbacks are not lost.
        wifiScanner.listener = this
        wifiScanner.register()
        wifiScanner.startScan()
    }

    /**
     * The name is stored first so the next scan pass excludes it. isUsingWifi is true only if the
     * active network has a Wi-Fi transport; a missing network or missing capabilities count as
     * false.
     */
    override fun onNetworkChanged(networkName: String, isConnected: Int) {
        currentNetworkName = networkName
        val cm = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val isUsingWifi = cm.activeNetwork?.let { cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) } == true

        if (isUsingWifi) {
            // On Wi-Fi with GPS on, the list and count are shown, both buttons are hidden and the
            // location is fetched again, which adds another marker.
            if ((getSystemService(LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                binding.rvWifiList.setVisibility(View.VISIBLE)
                binding.tvWifiCount.setVisibility(View.VISIBLE)
                binding.btnEnableWifi.setVisibility(View.GONE)
                binding.btnEnableLocation.setVisibility(View.GONE)
                requestLastLocation()
            } else {
                binding.rvWifiList.setVisibility(View.GONE)
                binding.tvWifiCount.setVisibility(View.GONE)
                binding.btnEnableLocation.setVisibility(View.VISIBLE)
                binding.btnEnableWifi.setVisibility(View.GONE)
            }
        } else {
            // When not on Wi-Fi, the enable-location button keeps whatever visibility it had.
            binding.rvWifiList.setVisibility(View.GONE)
            binding.tvWifiCount.setVisibility(View.GONE)
            binding.btnEnableWifi.setVisibility(View.VISIBLE)
        }
    }
    /**
     * A denied permission shows the same dialog as GPS being off.
     */
    override fun onPermissionDenied() {
        showGpsDisabledDialog()
    }


    override fun onScanResults(scanResults: List<ScanResult>) {
        wifiItems.clear()
        seenSsids.clear()
        for (result in scanResults) {
            if (seenSsids.add(result.SSID) && currentNetworkName != result.SSID) {
                wifiItems.add(
                    WifiNetwork(
                        signal = result.level,
                        frequency = result.frequency,
                        networkName = result.SSID,
                        address = result.BSSID,
                        type = result.capabilities
                    )
                )
            }
        }

        binding.progressBar.visibility = View.GONE
        connectWifiMapAdapter.notifyDataSetChanged()

        val textView = binding.tvWifiCount
        // Example: three listed networks give "3 " followed by the string resource text.
        val string = wifiItems.size.toString() + " " + getString(2131820953)
        textView.setText(string)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is registered unconditionally in onCreate, so it is always removed here.
        // The scanner is guarded because onResume may never have run.
        unregisterReceiver(connectivityReceiver)
        if (::wifiScanner.isInitialized) {
            wifiScanner.unregister()
        }
    }
}
