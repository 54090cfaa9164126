/*
 * Runs the hotspot screen: it keeps the on/off UI in step with tethering state broadcasts and
 * network changes, and routes setup steps to tether settings, ad-driven actions or the time-limit
 * screen. onCreate registers three receivers: connectivity, hotspot state, and a local time-update
 * receiver. onDestroy unregisters all three. HotspotStateReceiver calls onStateChanged, which
 * stores hotspotOn and redraws through updateHotspotUi, which also starts or stops HotspotService.
 * On Android 12 and later, reaching the time-limit screen goes through an exact-alarm dialog, a
 * settings request with code 1001, onActivityResult, and a stored first-time flag. That flag is
 * cleared only when exact alarms are allowed.
 */
package daily.detail.wificonnectionanywhere.activity

import android.Manifest
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.hotspot.TimeUpdateReceiver

import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R

import app.hotspot.HotspotService
import app.hotspot.HotspotStateReceiver
import app.hotspot2.PrefsHelper
import app.hotspot2.WifiUtils
import app.listeners.BaseActivity
import app.listeners.HotspotFinishAction
import app.listeners.HotspotModeFiveClickListener
import app.listeners.HotspotModeFourClickListener
import app.listeners.HotspotModeOneClickListener
import app.listeners.HotspotModeThreeClickListener
import app.listeners.HotspotModeTwoClickListener
import app.listeners.HotspotRefreshClickListener
import app.listeners.HotspotToDevicesAction
import app.listeners.PulseAnimationRunnable
import app.listeners.ToastClickListener

import sdk.daily.ads.AdManager

import databinding.ActivityHotspotBinding

class HotspotActivity : BaseActivity(), HotspotStateReceiver.Listener {
    /**
     * Selects the branch in runSetupStep; DEFAULT_STEP (0) matches no branch, so calling
     * runSetupStep before a step is set does nothing.
     */
    @JvmField var setupStep = DEFAULT_STEP
    lateinit var binding: ActivityHotspotBinding
    lateinit var hotspotReceiver: HotspotStateReceiver
    /**
     * Last known tether state, first read from WifiUtils in onCreate and then replaced by each
     * onStateChanged callback.
     */
    var hotspotOn = false
    var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Assigned in showExactAlarmDialog before the dialog is shown, so its button handlers can
     * dismiss it.
     */
    lateinit var permissionDialog: AlertDialog
    /**
     * A new activity starts with false, so onCreate runs refreshTask and then flips this to true.
     */
    var handlerPosted = false
    /**
     * Bound to the main looper; refreshTask callbacks are removed from this handler in onCreate
     * and onDestroy.
     */
    @JvmField val handler = android.os.Handler(Looper.getMainLooper())
    val refreshTask = PulseAnimationRunnable(this)

    val timeUpdateReceiver = TimeUpdateReceiver(this)

    /**
     * Back press goes through step 6, which hands HotspotFinishAction to AdManager.showBackPressAd
     * instead of finishing here.
     */
    override fun onBackPressedHook() {
        setupStep = 6
        runSetupStep()
    }

    /**
     * Steps 1 to 3 all open tether settings, 4 and 6 hand an action object to AdManager, and 5
     * goes through openTimeLimit; any other value falls through silently.
     */
    fun runSetupStep() {
        when (setupStep) {
            1, 2, 3 -> {
                WifiUtils.openTetherSettings(this)
            }

            4 -> {
                // The interstitial call receives the follow-up action HotspotToDevicesAction and
                // the innerClickCntSwAd value, so navigation onward is not started here.
                AdManager.getInstance(this).showInterstitialEvery(
                    this,
                    HotspotToDevicesAction(this),
                    AdManager.innerClickCntSwAd
                )
            }

            5 -> {
                openTimeLimit()
            }

            6 -> {
                AdManager.showBackPressAd(
                    this,
                    HotspotFinishAction(this)
                )
            }
        }
    }

    /**
     * With the hotspot off only a toast appears; below Android 12 the screen opens directly; on
     * 12+ the dialog shows whenever exact alarms are denied or the first-time flag is still true,
     * so even a user who already allowed exact alarms sees the dialog once.
     */
    fun openTimeLimit() {
        if (!WifiUtils.isHotspotEnabled(this)) {
            Toast.makeText(
                this,
                getString(R.string.hotspot_not_enabled_toast),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmManager=
                    ContextCompat.getSystemService(this, AlarmManager::class.java)
                // Prefs must be set up before PrefsHelper reads the flag, which defaults to true
                // when never stored.
                initPreferences()
                val first = PrefsHelper.getBoolean("IS_FIRST_TIME_REMINDER_PERMISSION", true)
                // Comparing with false means a null AlarmManager is not treated as denied, leaving
                // only the first-time flag to decide.
                if (alarmManager?.canScheduleExactAlarms() == false  || first)  {
                    showExactAlarmDialog()
                } else {
                    startActivity(Intent(this, HotspotTimeLimitActivity::class.java))
                }
            } else {
                startActivity(Intent(this, HotspotTimeLimitActivity::class.java))
            }
        }
    }

    /**
     * Cancel only dismisses and leaves the first-time flag true, so the next openTimeLimit call
     * shows this dialog again.
     */
    fun showExactAlarmDialog() {
        val builder = AlertDialog.Builder(this)
        // Non-cancelable so only the two buttons close the dialog.
        builder.setCancelable(false)
        val view = View.inflate(this, R.layout.dialog_allow_permission_alarm, null)
        val cancel = view.findViewById<AppCompatButton>(R.id.btn_cancel)!!
        cancel.setOnClickListener {
            permissionDialog.dismiss()
        }
        val allow = view.findViewById<AppCompatButton>(R.id.btn_submit)!!
        allow.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmManager =
                    ContextCompat.getSystemService(this, AlarmManager::class.java)
                // When exact alarms are denied, the system page for this package opens with
                // request code 1001, and onActivityResult finishes the flow.
                if (alarmManager?.canScheduleExactAlarms() == false) {
                    val intent = Intent(
                        Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                        Uri.parse("package:$packageName")
                    )
                    startActivityForResult(intent, 1001)
                } else {
                    // Already allowed: clear the flag so later visits skip the dialog, then open
                    // the time-limit screen.
                    initPreferences()
                    PrefsHelper.putBoolean("IS_FIRST_TIME_REMINDER_PERMISSION", false)
                    startActivity(Intent(this, HotspotTimeLimitActivity::class.java))
                }
            }
            // Runs on every path, including right after launching the settings page; below Android
            // 12 this button only dismisses.
            permissionDialog.dismiss()
        }
        builder.setView(view)
        permissionDialog = builder.create()
        // Transparent window background so only the inflated layout's own background is visible.
        permissionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        permissionDialog.show()
    }

    override fun onStateChanged(on: Boolean) {
        hotspotOn = on
        updateHotspotUi()
    }

    fun initPreferences() {
        PrefsHelper.setupPrefs(this)
    }

    // Update main UI according to current hotspot status
    fun updateHotspotUi() {
        // On shows mode one, hides the off layout and starts HotspotService; off reverses each
        // change, stops the service and resets the hint text.
        if (hotspotOn) {
            binding.modeOneButton.visibility = View.VISIBLE
            binding.hotspotOffLayout.visibility = View.GONE
            binding.statusText.text = getString(R.string.hotspot_on_status)
            binding.statusText.setTextColor(getColor(R.color.status_on))
            // Any exception from startService is caught and ignored so the UI update still
            // completes.
            try {
                startService(Intent(this, HotspotService::class.java))
            } catch (e: java.lang.Exception) {
            }
        } else {
            binding.modeOneButton.visibility = View.GONE
            binding.hotspotOffLayout.visibility = View.VISIBLE
            binding.statusText.text = getString(R.string.hotspot_off_status)
            binding.statusText.setTextColor(getColor(R.color.white))
            stopService(Intent(this, HotspotService::class.java))
            binding.hintText.text = getString(R.string.tab_On_hotspot_animation_string)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the code used by the dialog's allow button; on return a granted permission
        // clears the flag and opens the screen, otherwise a toast asks for manual enabling.
        if (requestCode == 1001) {
            val alarmManager =
                ContextCompat.getSystemService(this, AlarmManager::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager?.canScheduleExactAlarms() == true) {
                    initPreferences()
                    PrefsHelper.putBoolean("IS_FIRST_TIME_REMINDER_PERMISSION", false)
                    startActivity(Intent(this, HotspotTimeLimitActivity::class.java))
                } else {
                    Toast.makeText(
                        this,
                        "Permission not granted. Please enable it manually.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before receivers are registered below, since their callbacks write
        // to it.
        binding = ActivityHotspotBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Show native ad
            AdManager.getInstance(this).showNativeWithPlaceholder(findViewById<ViewGroup>(R.id.ad_view_container), AdManager.nativeAdIds[0], "1")

        // Start or stop the refresh task
        if (handlerPosted) {
            handler.removeCallbacks(refreshTask)
        } else {
            refreshTask.run()
        }
        handlerPosted = !handlerPosted

        connectivityReceiver = ConnectivityReceiver()
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver gets the current network
        // state right after registering.
        registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        MyApplication.hideSystemUi(this)

        // Setup main title
        binding.topBar.titleText.setText(R.string.title_hotspot)

        // Register to receive hotspot changes
        // The listener is set before registration, so the first hotspot state broadcast already
        // reaches this activity.
        hotspotReceiver = HotspotStateReceiver().apply { listener = this@HotspotActivity }
        // The listener was set just above, so the first tethering-state broadcast already reaches
        // onStateChanged.
        registerReceiver(hotspotReceiver, IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED"))

        // Initial state
        hotspotOn = WifiUtils.isHotspotEnabled(this)
        // Local broadcasts reach timeUpdateReceiver only from within this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            timeUpdateReceiver,
            IntentFilter("ACTION_UPDATE_TIME")
        )
        // Draws the state read above, so the screen is correct even before any state broadcast
        // arrives.
        updateHotspotUi()
        // Each click listener receives this activity instance.
        binding.topBar.refreshButton.setOnClickListener(HotspotRefreshClickListener(this))
        binding.modeOneButton.setOnClickListener(HotspotModeOneClickListener(this))
        binding.modeTwoButton.setOnClickListener(HotspotModeTwoClickListener(this))
        binding.modeThreeButton.setOnClickListener(HotspotModeThreeClickListener(this))
        binding.modeFourButton.setOnClickListener(HotspotModeFourClickListener(this))
        binding.toastButton.setOnClickListener(ToastClickListener(this))
        binding.modeFiveButton.setOnClickListener(HotspotModeFiveClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Receivers are removed through the same mechanism that registered them: global ones with
        // unregisterReceiver, the time receiver through LocalBroadcastManager.
        handler.removeCallbacks(refreshTask)
        unregisterReceiver(connectivityReceiver)
        unregisterReceiver(hotspotReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timeUpdateReceiver)
    }

    // Connectivity receiver
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // n is 0 with no active network, 1 for Wi-Fi and 2 for mobile; only zero versus
            // non-zero matters below.
            var n = 0
            val connectivityService = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val i = connectivityService.activeNetworkInfo
            if (i != null) {
                if (i.type == ConnectivityManager.TYPE_WIFI) n = 1
                if (i.type == ConnectivityManager.TYPE_MOBILE) n = 2
            }
            when (n) {
                0 -> n = 0
                1 -> n = 1
                2 -> n = 2
            }
            val action = intent.action
            if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
                // No network shows the time-limit layout and hides the Wi-Fi layouts; any network,
                // such as mobile with n = 2, does the reverse.
                if (n == 0) {
                    binding.wifiStatusLayout.visibility = View.GONE
                    binding.wifiDetailsLayout.visibility = View.GONE
                    binding.timeLimit.rootLayout.visibility = View.VISIBLE
                } else {
                    binding.wifiStatusLayout.visibility = View.VISIBLE
                    binding.wifiDetailsLayout.visibility = View.VISIBLE
                    binding.timeLimit.rootLayout.visibility=View.GONE
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1002 concerns the notification permission: a grant goes on to openTimeLimit, while a
        // denial with no rationale to show, as after a permanent refusal, opens this app's details
        // settings; a denial that still allows a rationale does nothing.
        if (requestCode == 1002) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTimeLimit()
            } else {
                val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                if (!shouldShow) {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        /**
         * Zero matches no branch of runSetupStep.
         */
        const val DEFAULT_STEP = 0
    }
}
