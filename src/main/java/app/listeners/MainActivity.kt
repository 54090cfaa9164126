/*
 * Drives the app's home screen: onCreate applies the saved language, inflates the layout, starts
 * the location-permission check, builds the camera dialog, registers a connectivity receiver and
 * wires every tile, star and button to its own listener. The shared field selectedAction links
 * these parts. When the permission flow ends in proceedAfterPermission, openSelectedScreen reads
 * it to launch the matching screen, and for action 8 it also starts or stops the location tracker.
 * Location fixes write latitude and longitude and, when online, the shared address, which the map
 * action later passes on. onResume replaces the Wi-Fi scan monitor each time, and onDestroy
 * releases the receiver, the monitor and the tracker.
 */
package app.listeners

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import v4.LocationPromptDialogBinding

import app.ads.CameraPrePermissionDialogBinding
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import app.databinding.CameraPermissionDialogBinding
import v4.MainBinding
import app.dialogs.ExitBottomSheet
import app.hotspot2.LocationTracker
import app.hotspot2.PrefsHelper
import app.hotspot2.RenderUtils
import app.hotspot2.SignalIndicatorAnimator
import app.hotspot2.WifiScanMonitor
import app.support.PermissionDialogBinding

import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity
import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity
import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity
import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity
import daily.detail.wificonnectionanywhere.activity.GenQRActivity
import daily.detail.wificonnectionanywhere.activity.HotspotActivity
import daily.detail.wificonnectionanywhere.activity.MapActivity
import daily.detail.wificonnectionanywhere.activity.ShowPasswordActivity
import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity

import java.util.Locale

/**
 * Of the scan-listener callbacks, only onNetworkChanged changes the screen; scan results, scan
 * failures and permission denial are accepted and ignored.
 */
open class MainActivity() : BaseActivity(), WifiScanMonitor.WifiScanListener {
    @JvmField
    val CAMERA_PERMISSION_REQUEST_CODE = 1001
    /**
     * Set only when a location denial comes back with no rationale to show. While it is true,
     * checkLocationPermission shows no prompt unless permissionDenied is also true.
     */
    var rationaleShown: Boolean = false
    /**
     * checkLocationPermission resets this flag, and permissionDenied is raised only when it is
     * still true at the end of that method.
     */
    var permissionRetry: Boolean = false
    var permissionDenied: Boolean = false
    lateinit var binding: MainBinding
    @JvmField
    var selectedAction = 0

    /**
     * Both lateinit fields are assigned in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraDialog: Dialog
    lateinit var dialogBinding: CameraPrePermissionDialogBinding
    @JvmField
    var wasShown = false
    /**
     * Registered in onCreate and unregistered in onDestroy, so the pair spans the whole activity
     * lifetime.
     */
    var networkReceiver: NetworkChangeReceiver? = null
    @JvmField
    var notificationPending = false
    @JvmField
    var starViews: SignalIndicatorAnimator? = null
    /**
     * Both coordinates stay at 0.0 until the first fix. Opening the map before any fix sends "lat"
     * and "lng" as 0.0 and 0.0.
     */
    var latitude = 0.0
    var longitude = 0.0
    var wifiScanner: WifiScanMonitor? = null
    /**
     * One tracker serves the whole activity lifetime. Its callback is attached once in init, so
     * each start after that reuses the same listener.
     */
    @JvmField
    val locationTracker = LocationTracker()
    /** Set when the app-details settings screen opens (request 111); cleared on the result. */
    @JvmField
    var returningFromSettings = false

    /**
     * The listener is added in the initializer, so it is in place before proceedAfterPermission
     * can first start the tracker.
     */
    init {
        // Store the position and, when online, resolve its street address
        locationTracker.locationListeners.add(object : LocationTracker.LocationCallback {
            override fun onLocation(location: Location) {
                latitude = location.latitude
                longitude = location.longitude
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // Geocoder lookups need a connection and fine location access. Without either,
                // MyApplication.currentAddress keeps its old value.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected &&
                    ContextCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Any failure of the lookup, such as a network or service IOException, is
                    // swallowed, and the previous address stays in place.
                    try {
                        val addresses = Geocoder(this@MainActivity, Locale.getDefault())
                            .getFromLocation(latitude, longitude, 1)
                        if (addresses != null && addresses.isNotEmpty()) {
                            // At most one result is asked for, and its first address line becomes
                            // the shared label that proceedAfterPermission checks for action 8.
                            MyApplication.currentAddress = addresses[0].getAddressLine(0)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun showLocationPromptDialog(ctx: MainActivity) {
            val dialogViews = LocationPromptDialogBinding.a(LayoutInflater.from(ctx))
            val promptDialog = Dialog(ctx, 2131886374)
            promptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            promptDialog.setContentView(dialogViews.a as RelativeLayout)
            promptDialog.show()
            (dialogViews.b as Button).setOnClickListener(
                OpenLocationSettingsListener(
                    ctx, promptDialog
                )
            )
            (dialogViews.c as Button).setOnClickListener(
                CloseDialogListener(promptDialog)
            )
        }
    }

    /**
     * If either fine or coarse location is still denied, it shows the prompt dialog when
     * showRationaleDialog is true, or else asks the system with request code 1, whose answer
     * arrives in onRequestPermissionsResult. When both are granted, it goes straight to
     * proceedAfterPermission. For example, with fine denied, coarse granted and false passed, the
     * system prompt asks for both.
     */
    fun requestLocationPermission(showRationaleDialog: Boolean) {
        val locPerms =
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        var needReq = false
        // Stops at the first denied permission, because one is enough to need a request.
        for (p in locPerms) {
            if (ContextCompat.checkSelfPermission(this@MainActivity, p) == PackageManager.PERMISSION_DENIED) {
                needReq = true
                break
            }
        }
        if (needReq) {
            if (showRationaleDialog) {

                val binding = LocationPromptDialogBinding.a(
                    LayoutInflater.from(this@MainActivity)
                )

                val dialog = Dialog(this@MainActivity, 2131886374)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(binding.a as RelativeLayout)
                dialog.show()
                (binding.b as Button).setOnClickListener(
                    AppSettingsListener(this@MainActivity, dialog)
                )
                (binding.c as Button).setOnClickListener(
                    DismissListener(dialog)
                )
            } else {
                ActivityCompat
                    .requestPermissions(this@MainActivity, locPerms, 1)
            }
        } else {
            proceedAfterPermission()
        }
    }

    /**
     * Back presses open the exit bottom sheet under the tag "ExitBottomSheet" rather than closing
     * the activity directly.
     */
    override fun onBackPressedHook() {
        val bottomSheet = ExitBottomSheet()
        bottomSheet.show(supportFragmentManager, "ExitBottomSheet")
    }

    override fun onScanResults(wifiList: List<ScanResult>) {
    }

    override fun onScanFailed() {
    }

    override fun onPermissionDenied() {}

    /**
     * Maps selectedAction to a screen. For example, 7 builds a map intent carrying the current
     * coordinates, starts it and then stops the tracker, while 8 and any unlisted value start
     * nothing.
     */
    open fun openSelectedScreen() {
        when (selectedAction) {
            1 -> startActivity(Intent(this, ConnectWifiActivity::class.java))
            2 -> startActivity(Intent(this, ShowPasswordActivity::class.java))
            3 -> startActivity(Intent(this, GenQRActivity::class.java))
            4 -> startActivity(Intent(this, GenPasswordActivity::class.java))
            5 -> startActivity(Intent(this, BarcodeScanningActivity::class.java))
            6 -> startActivity(Intent(this, WifiInfoActivity::class.java))
            7 -> {
                val intentMap = Intent(this@MainActivity, MapActivity::class.java)
                intentMap.putExtra("lat", latitude)
                intentMap.putExtra("lng", longitude)
                startActivity(intentMap)
                // Stopping after the hand-off means later fixes no longer change latitude and
                // longitude once the map has its copy.
                locationTracker.stop() // ensure stopped
            }
            8 -> {}
            9 -> startActivity(Intent(this, ConnectedDevicesActivity::class.java))
            10 -> startActivity(Intent(this, HotspotActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // IS_FIRST_SPLASH is written through the activity-context preferences. After that,
        // m_csPref is replaced by the application-context handle to the same "slideshow_pref"
        // file.
        PrefsHelper.m_csPref = getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE)
        PrefsHelper.putBoolean("IS_FIRST_SPLASH", true)
        // The non-null assertion throws NullPointerException at this point if the application
        // instance has not been set yet.
        MyApplication.instance!!
        PrefsHelper.m_csPref = MyApplication.AppState.getAppContext().getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE)
        // Apply the language chosen by the user
        val language = PrefsHelper.m_csPref.getString("pref_key_selected_langugae", "en")!!
        // The saved language falls back to "en" when the key is missing.
        RenderUtils.setLanguage(this, language)
        // Inflation comes after setLanguage, so layout strings resolve in the selected language.
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
// Ask for GPS access permission
        checkLocationPermission()
        dialogBinding = CameraPrePermissionDialogBinding.inflate(LayoutInflater.from(this))
// Dialog setup
        cameraDialog = Dialog(this, R.style.CustomDialogStyle)
        cameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cameraDialog.setContentView(dialogBinding.root)
        // The dialog is only built here and is not shown. The same instance stays available for
        // reuse.
        cameraDialog.window!!.setBackgroundDrawableResource(2131034943)

        MyApplication.instance!!
        MyApplication.hideSystemUi(this)

        // Publishes this activity on the application object, so other code reaching it through
        // MyApplication gets this instance.
        MyApplication.instance!!.mainActivity = this
        Glide.with(this)
            .load(2131755013)
            .into(binding.ivBanner)

// Monitor network changes
        networkReceiver = NetworkChangeReceiver()
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        binding.tvConnect.setText(getString(R.string.Connect))


        // If any step fails, the trace is printed and starViews stays null, which is why it is
        // only used through safe calls.
        try {
            // Add star icons to the list
            val starIcons = ArrayList<ImageView>()
            starIcons.add(binding.layoutRating.ivOneStar)
            starIcons.add(binding.layoutRating.ivTwoStar)
            starIcons.add(binding.layoutRating.ivThreeStar)
            starIcons.add(binding.layoutRating.ivFourStar)
            starIcons.add(binding.layoutRating.ivFiveStar)

            // Create the animator
            starViews = SignalIndicatorAnimator()
            starViews?.icons = starIcons
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        binding.ivMenu.setOnClickListener(
            MenuIconNoOpListener()
        )

        binding.ivSettings.setOnClickListener(
            OpenSettingsActivityListener(this)
        )

        binding.llConnectWifi.setOnClickListener(
            GpsCheckClickListener(this)
        )

        binding.rlGpsRecheck.setOnClickListener(
            GpsRecheckClickListener(this)
        )


        binding.llShowPassword.setOnClickListener(
            ShowPasswordTileListener(this)
        )
        binding.llGenerateQr.setOnClickListener(
            GenerateQrTileListener(this)
        )
        binding.llGeneratePassword.setOnClickListener(
            GeneratePasswordTileListener(this)
        )
        binding.llScanQr.setOnClickListener(
            ScanQrTileListener(this)
        )
        binding.llWifiInfo.setOnClickListener(
            WifiInfoTileListener(this)
        )
        binding.llWifiMap.setOnClickListener(
            WifiMapTileListener(this)
        )
        binding.llLocation.setOnClickListener(
            LocationTileListener(this)
        )
        binding.llConnectedDevices.setOnClickListener(
            ConnectedDevicesTileListener(this)
        )
        binding.llHotspot.setOnClickListener(
            HotspotTileListener(this)
        )

        // The listener names count from zero while the star icons count from one, so star n gets
        // the listener numbered n minus 1.
        binding.layoutRating.ivOneStar.setOnClickListener(
            RatingZeroClickListener(this)
        )
        binding.layoutRating.ivTwoStar.setOnClickListener(
            RatingOneClickListener(this)
        )
        binding.layoutRating.ivThreeStar.setOnClickListener(
            RatingTwoClickListener(this)
        )
        binding.layoutRating.ivFourStar.setOnClickListener(
            RatingThreeClickListener(this)
        )
        binding.layoutRating.ivFiveStar.setOnClickListener(
            RatingFourClickListener(this)
        )
        binding.layoutRating.btnShare.setOnClickListener(
            OpenStoreListingListener(this)
        )
        // Registered on rlMain's view tree, so it fires for any scroll change in that tree, not
        // only in one view.
        binding.rlMain.viewTreeObserver.addOnScrollChangedListener(
            RatingBarScrollListener(this)
        )
    }

    /**
     * For 1235, the hotspot screen opens and notificationPending clears only on Android 13 or
     * later with notifications granted. On older versions this result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1235) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            ) {
                startActivity(Intent(this@MainActivity, HotspotActivity::class.java))
                notificationPending = false
            }
        }
        // Back from the app-details settings: check the location permission again.
        if (requestCode == 111 && returningFromSettings) {
            // The flag is cleared before the recheck, so a later 111 result will not trigger
            // another check unless the flag is set again.
            returningFromSettings = false
            checkLocationPermission()
        }
    }

    /**
     * Releases what onCreate and onResume registered: the connectivity receiver, the current scan
     * monitor and the tracker.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkReceiver)
        wifiScanner?.unregister()
        locationTracker.stop()
    }

    /**
     * A camera grant opens the scanning screen. A camera denial with no rationale to show opens
     * the settings dialog. For location only grantResults[0] is checked, which is fine location
     * because it comes first in the request array. For example, fine denied with coarse granted
     * counts as denied, and if no rationale is due, rationaleShown is set and the prompt dialog
     * appears. A denial for which a rationale is still due does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(this, BarcodeScanningActivity::class.java))
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this@MainActivity,
                        android.Manifest.permission.CAMERA
                    )
                ) {
                    showCameraPermissionDialog()
                }
            }
        } else if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedAfterPermission()
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this@MainActivity,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    rationaleShown = true
                    requestLocationPermission(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PrefsHelper.m_csPref = getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE)
        PrefsHelper.getBoolean("notification_permission", false)

        // A new monitor is created, registered and scanning on every resume.
        // The previous one is unregistered first.
        wifiScanner?.unregister()
        // The listener is attached before register and startScan, so the first callbacks from the
        // new monitor reach this activity.
        wifiScanner = WifiScanMonitor(this)
        wifiScanner?.listener = this
        wifiScanner?.register()
        wifiScanner?.startScan()
    }

    /**
     * If any location permission is denied and either no rationale has been recorded or
     * permissionDenied is set, the flags are reset and a permission dialog is shown. If nothing is
     * denied, it goes straight to proceedAfterPermission. After a recorded denial sets
     * rationaleShown while permissionDenied stays false, a call with permissions still missing
     * shows nothing at all.
     */
    fun checkLocationPermission() {
        val locPerms =
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val needReq = locPerms.any { p ->
            ContextCompat.checkSelfPermission(
                this@MainActivity,
                p
            ) == PackageManager.PERMISSION_DENIED
        }
        if (needReq) {
            if (!rationaleShown || permissionDenied) {
                permissionDenied = false
                permissionRetry = false
                if ((ContextCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    MyApplication.instance!!
                    val binding = PermissionDialogBinding.inflate(
                        LayoutInflater.from(this@MainActivity)
                    )
                    val promptDialog = Dialog(this@MainActivity, 2131886374)
                    promptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // The dialog cannot be cancelled, so back presses and outside taps do not
                    // close it and only its two buttons act.
                    promptDialog.setCancelable(false)
                    promptDialog.setContentView(binding.rootLayout as RelativeLayout)
                    promptDialog.show()
                    binding.btnPositive.setOnClickListener(
                        LocationDialogAllowListener(this@MainActivity, promptDialog)
                    )
                    binding.btnNegative.setOnClickListener(
                        LocationDialogCancelListener(promptDialog)
                    )
                } else {
                    proceedAfterPermission()
                }
            }
            if (permissionRetry) {
                permissionDenied = true
            }
        } else {
            // All permissions already granted
            proceedAfterPermission()
        }
    }

    /**
     * For action 8 the tracker runs only while MyApplication.currentAddress equals the empty string. Any
     * other label stops it. Every path then calls openSelectedScreen.
     */
    fun proceedAfterPermission() {
        // Proceed to next steps once permissions are confirmed
        if (selectedAction == 8) {
            if (MyApplication.currentAddress == "") {
                // Once started, fixes flow to the init callback, which updates the coordinates
                // and, when online, the shared address.
                locationTracker.start(baseContext)
            } else {
                locationTracker.stop()
            }
        }

        openSelectedScreen()
    }

    /**
     * Builds a new dialog on every call, separate from cameraDialog. Here it is reached from the
     * camera-denial path in onRequestPermissionsResult.
     */
    fun showCameraPermissionDialog() {
        val binding = CameraPermissionDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this, 2131886374)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)

        dialog.show()

        binding.btnOpenSettings.setOnClickListener(
            OpenAppSettingsListener(
                this, dialog
            )
        )

        binding.btnClose.setOnClickListener(
            DismissDialogOnClickListener(
                dialog
            )
        )
    }

    /**
     * As an inner class it uses the outer binding to switch between the main scroll view and the
     * no-internet layout.
     */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val connectivityManager =
                context!!.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // 1 = Wi-Fi, 2 = mobile data, 0 = no connection
            val networkType = if (activeNetworkInfo != null) {
                when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> 1
                    ConnectivityManager.TYPE_MOBILE -> 2
                    else -> 0
                }
            } else {
                0
            }
            val isWifi: Boolean =
                networkType == 1
            val isMobile: Boolean =
                networkType == 2
            // The layouts are toggled only for the connectivity action, and any other action
            // leaves them as they are.
            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                if (!isWifi && !isMobile) {
                    binding.scrollView.visibility = View.GONE
                    binding.layoutNoInternet.rootLayout.visibility = View.VISIBLE
                } else {
                    binding.scrollView.visibility = View.VISIBLE
                    binding.layoutNoInternet.rootLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The network name is shown as given. A type of 0 picks the first label string, and every
     * other value picks the second.
     */
    override fun onNetworkChanged(networkName: String, networkType: Int) {
        binding.tvNetworkName.setText(networkName)

        val labelRes = if (networkType == 0) 2131820825 else 2131820637

        binding.tvNetworkType.setText(
            getString(
                labelRes
            )
        )
    }
}
