/*
 * Shows the hosts found on the current local network in a list, and switches between that list, an
 * offline layout and a no-Wi-Fi dialog as connectivity changes. onCreate binds the views, builds
 * the dialog, registers a connectivity receiver, wires the top bar, then starts a device scan and
 * a WifiScanMonitor whose onNetworkChanged callback decides whether the list or the dialog is
 * shown. Each device scan runs a NetworkScanner on a new thread and streams hosts into the shared
 * results list that the adapter displays. The status field picks what updateStatus does: 1 starts
 * a throttled rescan and 2 leaves the screen after an interstitial ad. The binding and the dialog
 * are built before the receiver and monitor are registered, since their callbacks use both.
 */
package daily.detail.wificonnectionanywhere.activity

import app.ads.OfflineLayoutBinding
import app.hotspot2.WifiScanMonitor
import app.listeners.BaseActivity
import app.listeners.ConnectedDevicesBackClickListener
import app.listeners.ConnectedDevicesRescanListener
import app.listeners.DismissAndFinishListener
import app.listeners.OpenWifiSettingsListener
import sdk.daily.ads.AdManager
import devices.DeviceModel
import v4.IncludeBarBinding
import v4.DialogDevicesNoWifiBinding
import tasks.RunnableTask
import scan.NetworkScanner
import callbacks.DeviceScanListener
import androidx.viewbinding.ViewBindings as ViewLookup
import app.wifi.ui.DeviceAdapter

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import devices.ConnectedDevicesBinding

import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R

/**
 * Implements WifiScanMonitor.WifiScanListener so the monitor started at the end of onCreate
 * reports network changes back to this activity.
 */
class ConnectedDevicesActivity : BaseActivity(), WifiScanMonitor.WifiScanListener {

    /**
     * Set once in onCreate from the looked-up views; the receiver, the scan callbacks and
     * onNetworkChanged all read it, so none of them may run before onCreate assigns it.
     */
    lateinit var binding: ConnectedDevicesBinding
    lateinit var wifiDialogBinding: DialogDevicesNoWifiBinding
    /**
     * Action chosen for updateStatus: 1 requests a rescan and 2 requests leaving through the
     * interstitial; 0 and any other value make updateStatus do nothing.
     */
    @JvmField var status = 0
    /**
     * Built in onCreate and reused by onNetworkChanged, which shows it when the monitor reports a
     * type other than 1 and dismisses it on type 1.
     */
    lateinit var wifiDialog: Dialog

    /**
     * elapsedRealtime of the last rescan that updateStatus let through, used to throttle rescans;
     * it stays 0 until the first one.
     */
    var lastUpdateTime = 0L

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    var connectionReceiver: ConnectionChangeReceiver? = null

    /**
     * Created and started at the end of onCreate; onDestroy unregisters it only if it was created.
     */
    lateinit var wifiScanner: WifiScanMonitor

    /**
     * Sets the leave action and runs it at once, so back goes through the same interstitial path
     * as any other status 2 request.
     */
    override fun onBackPressedHook() {

        status = 2
        MyApplication.requireInstance()
        updateStatus()

    }

    override fun onPermissionDenied() {}

    fun updateStatus() {

        if (status == 1) {

            // Rescans closer than 1000 ms apart are dropped: with lastUpdateTime at 5000, a call
            // at 5600 returns here, while one at 6100 passes and sets lastUpdateTime to 6100.
            if (SystemClock.elapsedRealtime() - lastUpdateTime < 1000) {
                return
            }

            (binding.tvDevicesCount as TextView).text = "" + getString(R.string.scanning_network_devices)

            lastUpdateTime = SystemClock.elapsedRealtime()

            loadDevices()

        } else if (status == 2) {
            // The activity finishes only from onFinished, so the close waits for the interstitial
            // callback.
            AdManager.getInstance(this).showInterstitial(this, object : AdManager.AdFinishedCallback {
                override fun onFinished() {
                    finish()
                }
            })
        }
    }

    /** The top bar's back button. */
    fun onActionClick() {
        onBackPressedHook()
    }


    /**
     * The same list instance is handed to every new DeviceAdapter and is cleared and refilled on
     * each scan, so the adapter always shows its current contents.
     */
    val results: ArrayList<DeviceModel> = ArrayList()

    /**
     * Starts a fresh host scan: a new adapter over the emptied list, a new NetworkScanner whose
     * callbacks fill it, and a background thread that runs the scanner. It is called from
     * onCreate, from updateStatus on a rescan and from onNetworkChanged on type 1, so several
     * scans can be started over one screen's life.
     */
    fun loadDevices() {

        (binding.rvDevices as RecyclerView).setLayoutManager(LinearLayoutManager(this))
        // Each scan starts a fresh list; hosts are added as they answer and counted at the end.
        results.clear()
        (binding.rvDevices as RecyclerView).adapter = DeviceAdapter(this, results)
        val scanner = NetworkScanner(this, object : DeviceScanListener {
            override fun onDeviceFound(device: DeviceModel) {
                // Hosts are deduplicated by ip: with three entries and a new ip, the device goes
                // to index 3 and only that row is inserted; a device whose ip is already listed is
                // dropped.
                if (results.none { it.ip == device.ip }) {
                    results.add(device)
                    (binding.rvDevices as RecyclerView).adapter?.notifyItemInserted(results.size - 1)
                }
            }

            // The count shown is the size of results after deduplication, not the size of the
            // devices list the scanner passes in.
            override fun onScanFinished(devices: List<DeviceModel>) {
                (binding.progressBar as ProgressBar).visibility = View.GONE
                (binding.tvDevicesCount as TextView).text = results.size.toString() + " " + getString(R.string.devices_count_suffix)
            }
        })
        // The timeout is handed to the scanner before it starts, and the scanner's own device list
        // is emptied so it begins with no hosts from before.
        scanner.timeout = 1500
        scanner.devices.clear()
        // The scan runs off the main thread, through a RunnableTask that wraps the scanner.
        Thread(RunnableTask(2, scanner)).start()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Bind the layout's views; the id of the first missing one is reported
        val view = layoutInflater.inflate(2131492897, null, false)
        // id is set to each view's id just before that view is looked up, so when a lookup returns
        // null the nested ifs fall through to the throw below with that view's id still held.
        var id = 2131296432
        if (ViewLookup.findChildViewById(view, 2131296432) as TextView? != null) {
            id = 2131296587
            val layout = ViewLookup.findChildViewById(view, 2131296587) as FrameLayout?
            if (layout != null) {
                id = 2131296630
                if (ViewLookup.findChildViewById(view, 2131296630) as ImageView? != null) {
                    id = 2131296634
                    val includedView = ViewLookup.findChildViewById<View>(view, 2131296634)
                    if (includedView != null) {
                        val included = OfflineLayoutBinding.bind(includedView)
                        id = 2131296688
                        val devicesListFrame = ViewLookup.findChildViewById(view, 2131296688) as FrameLayout?
                        if (devicesListFrame != null) {
                            id = 2131296703
                            if (ViewLookup.findChildViewById(view, 2131296703) as ConstraintLayout? != null) {
                                id = 2131296724
                                val devicesListLayout = ViewLookup.findChildViewById(view, 2131296724) as LinearLayout?
                                if (devicesListLayout != null) {
                                    val root = view as RelativeLayout
                                    // The banner container is looked up without setting id first;
                                    // its id is set only in the else branch, so a missing banner
                                    // is still reported by its own id.
                                    val bannerLayout = ViewLookup.findChildViewById(view, 2131296831) as FrameLayout?
                                    if (bannerLayout != null) {
                                        id = 2131296899
                                        val progressBar = ViewLookup.findChildViewById(view, 2131296899) as ProgressBar?
                                        if (progressBar != null) {
                                            id = 2131296918
                                            val recyclerView = ViewLookup.findChildViewById(view, 2131296918) as RecyclerView?
                                            if (recyclerView != null) {
                                                id = 2131296952
                                                val devicesContent = ViewLookup.findChildViewById(view, 2131296952) as RelativeLayout?
                                                if (devicesContent != null) {
                                                    id = 2131297124
                                                    if (ViewLookup.findChildViewById(view, 2131297124) as TextView? != null) {
                                                        id = 2131297133
                                                        val barView = ViewLookup.findChildViewById<View>(view, 2131297133)
                                                        if (barView != null) {
                                                            val bar = IncludeBarBinding.bind(barView)
                                                            id = 2131297209
                                                            val textView = ViewLookup.findChildViewById(view, 2131297209) as TextView?
                                                            if (textView != null) {
                                                                id = 2131297210
                                                                val ssidNameText = ViewLookup.findChildViewById(view, 2131297210) as TextView?
                                                                if (ssidNameText != null) {
                                                                    // Reached only when every lookup succeeded; the
                                                                    // return at the end of this branch skips the throw.
                                                                    binding = ConnectedDevicesBinding(
                                                                        root, layout, included, devicesListFrame, devicesListLayout,
                                                                        bannerLayout, progressBar, recyclerView, devicesContent, bar,
                                                                        textView, ssidNameText
                                                                    )
                                                                    setContentView(root)

                                                                    // The native ad goes into the same container found
                                                                    // as bannerLayout, looked up again through the
                                                                    // content view now that it is set.
                                                                    AdManager.getInstance(this)
                                                                        .showNativeWithPlaceholder(findViewById<ViewGroup>(2131296831), AdManager.nativeAdIds[1], "2")

                                                                    // The rewarded ad is preloaded only when the switch
                                                                    // is "on", compared case-insensitively.
                                                                    if (AdManager.rewardedVideoAdsView.equals("on", ignoreCase = true)) {
                                                                        AdManager.getInstance(this).loadRewardedAd(this)
                                                                    }

                                                                    // The no-Wi-Fi dialog is built here, before the
                                                                    // monitor is registered, because onNetworkChanged
                                                                    // calls isShowing on it with no initialization
                                                                    // check.
                                                                    wifiDialogBinding = DialogDevicesNoWifiBinding.inflate(layoutInflater)
                                                                    wifiDialog = Dialog(this, R.style.CustomAlertDialog)
                                                                    wifiDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                                    wifiDialog!!.setContentView(wifiDialogBinding.root)
                                                                    wifiDialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)


                                                                    // The receiver reads binding, which is already
                                                                    // assigned at this point.
                                                                    connectionReceiver = ConnectionChangeReceiver()
                                                                    val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                                                                    registerReceiver(connectionReceiver, intentFilter)

                                                                    MyApplication.hideSystemUi(this)


                                                                    (binding.includeBar as IncludeBarBinding).titleText.setText(R.string.connected_devices)

                                                                    (binding.includeBar as IncludeBarBinding).endButton.visibility = View.VISIBLE
                                                                    (binding.includeBar as IncludeBarBinding).startButton.setOnClickListener(ConnectedDevicesBackClickListener(this))
                                                                    (binding.includeBar as IncludeBarBinding).endButton.setOnClickListener(ConnectedDevicesRescanListener(this))

                                                                    // The top bar is wired before the first scan: the
                                                                    // start button goes back and the end button requests
                                                                    // a rescan, and the end button stays visible until
                                                                    // the monitor reports type 1.
                                                                    loadDevices()

                                                                    // The listener is assigned before register and
                                                                    // startScan so that the monitor's first callbacks
                                                                    // already reach onNetworkChanged.
                                                                    wifiScanner = WifiScanMonitor(this)
                                                                    wifiScanner.listener = this
                                                                    wifiScanner.register()
                                                                    wifiScanner.startScan()
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        id = 2131296831
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name of the held id is put in the
        // exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Raw scan results and scan failures are not used; only onNetworkChanged changes this screen.
     */
    override fun onScanResults(results: List<ScanResult>) {}

    override fun onScanFailed() {}

    /**
     * The dialog is dismissed and the monitor unregistered only when their lateinit fields were
     * set.
     */
    public override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(connectionReceiver)
        if (::wifiDialog.isInitialized) wifiDialog.dismiss()
        if (::wifiScanner.isInitialized) {
            wifiScanner.unregister()
        }
    }

    /**
     * On each connectivity broadcast, switches between the device content and the offline layout
     * from the active network; this works apart from the monitor's onNetworkChanged, which drives
     * the list and the dialog.
     */
    inner class ConnectionChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            @Suppress("deprecation") val type =
                (context!!.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // 1 = Wi-Fi, 2 = mobile, 0 = no connection
            var i = if ((type != null)) (if ((type.type == ConnectivityManager.TYPE_WIFI)) 1 else if ((type.type == ConnectivityManager.TYPE_MOBILE)) 2 else 0) else 0

            // This local status shadows the activity field and only feeds the mapping below, which
            // returns 0, 1 and 2 unchanged and turns any other value into 0; for example mobile
            // stays 2.
            var status = 2

            i = if (i == 0) {
                0
            } else if (i == 1) {
                1
            } else if (i != 2) {
                0
            } else {
                status
            }

            // Only connectivity broadcasts act; Wi-Fi and mobile both show the device content, and
            // only no active network shows the offline layout.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.action)) {

                if (i == 0) {

                    (binding.devicesContent as RelativeLayout).visibility = View.GONE
                    ((binding.devicesOfflineInclude as OfflineLayoutBinding).offlineLayout as RelativeLayout).visibility = View.VISIBLE

                } else {
                    (binding.devicesContent as RelativeLayout).visibility = View.VISIBLE
                    ((binding.devicesOfflineInclude as OfflineLayoutBinding).offlineLayout as RelativeLayout).visibility = View.GONE

                }

            }

        }
    }

    /**
     * Called by the monitor with the current network name and a type. Type 1 shows the list, hides
     * the rescan button, closes the dialog and starts a scan; any other type hides the list, shows
     * the rescan button and opens the blocking dialog.
     */
    override fun onNetworkChanged(networkName: String, type: Int) {
        (binding.tvSsidName as TextView).text = networkName

        if (type == 1) {
            (binding.devicesListLayout as LinearLayout).visibility = View.VISIBLE
            (binding.progressBar as ProgressBar).visibility = View.VISIBLE
            (binding.includeBar as IncludeBarBinding).endButton.visibility = View.GONE
            (binding.rvDevices as RecyclerView).visibility = View.VISIBLE

            // Dismissed only if showing, so a repeated type 1 report just rescans.
            if (wifiDialog!!.isShowing()) {
                wifiDialog!!.dismiss()
            }

            loadDevices()
        } else {
            (binding.devicesListLayout as LinearLayout).visibility = View.GONE
            (binding.progressBar as ProgressBar).visibility = View.GONE
            (binding.includeBar as IncludeBarBinding).endButton.visibility = View.VISIBLE
            (binding.rvDevices as RecyclerView).visibility = View.GONE

            // The dialog is shown only when it is not already up and the activity is still alive,
            // since showing a dialog for a finishing or destroyed activity can fail.
            if (!wifiDialog!!.isShowing() && !isFinishing && !isDestroyed) {
                if (!::wifiDialog.isInitialized) {
                    wifiDialog = Dialog(this, R.style.CustomAlertDialog)
                    wifiDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    if (!::wifiDialogBinding.isInitialized) {
                        wifiDialogBinding = DialogDevicesNoWifiBinding.inflate(layoutInflater)
                    }
                    wifiDialog!!.setContentView(wifiDialogBinding.root)
                    wifiDialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
                }
                // Not cancelable, so back presses and outside touches leave it up; only its two
                // buttons, whose listeners are set below, act on it.
                wifiDialog!!.setCancelable(false)

                // The button listeners are set again each time the dialog is shown, and each new
                // one replaces the previous one.
                wifiDialogBinding.settingsButton.setOnClickListener(OpenWifiSettingsListener(this))

                wifiDialogBinding.exitButton.setOnClickListener(
                    DismissAndFinishListener(
                        this
                    )
                )

                wifiDialog!!.show()
            }
        }
    }

}
