/*
 * Settings screen that shows the app version, connects each row to a listener object and keeps the
 * notification switch in line with both the stored preference and the runtime notification
 * permission. onCreate registers a connectivity receiver, which onDestroy unregisters; the
 * receiver swaps the settings content for an offline layout. onResume refreshes the switch each
 * time the screen comes back to the front. It first calls initPrefs, which must run before any
 * PrefsHelper read or write. Permission results under request code 1235 arrive through
 * onActivityResult and onRequestPermissionsResult, and both paths can only turn the switch on.
 */
package daily.detail.wificonnectionanywhere.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View

import app.hotspot2.PrefsHelper
import app.hotspot2.SignalIndicatorAnimator
import app.listeners.BaseActivity
import app.listeners.FeedbackClickListener
import app.listeners.LanguageOpenListener
import app.listeners.GeneralHeaderNoOpListener
import app.listeners.AboutHeaderNoOpListener
import app.listeners.NotificationSwitchListener
import app.listeners.RatingDialogListener
import app.listeners.SettingBackClickListener
import app.listeners.SettingOpenLinkListener
import app.listeners.ShareAppListener

import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R

import sdk.daily.ads.AdManager

import v4.SettingActivityBinding

class SettingActivity : BaseActivity()
{
    /**
     * Assigned in onCreate. The receiver and onResume both read it and rely on onCreate having run
     * first.
     */
    lateinit var binding: SettingActivityBinding

    @JvmField
    var loadingDialog: SignalIndicatorAnimator? = null

    @JvmField
    var lastChangeTime:Long = 0

    @JvmField
    var lastClickTime: Long = 0

    /**
     * Holds the instance registered in onCreate so that onDestroy unregisters that same object.
     */
    var networkReceiver: SettingNetworkReceiver? = null

    /**
     * Back navigation waits for the ad callback. The activity finishes only inside onFinished, so
     * nothing closes it until that callback runs.
     */
    override fun onBackPressedHook() {

        val adManager = AdManager.getInstance(this)
        AdManager.showBackPressAd(this,object : AdManager.AdFinishedCallback {
            override fun onFinished() {
                finish()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This local shadows the property, which is filled in only after registration succeeds.
        val networkReceiver= SettingNetworkReceiver()
        
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver gets the current state right
        // after registration and the layouts are set without waiting for a change.
        val filter=IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        registerReceiver(networkReceiver,filter)
        this.networkReceiver = networkReceiver

        MyApplication.hideSystemUi(this)

        binding.includeTitle.txtTitle.setText(R.string.setting)
        try {
            // Builds "<version_capital> <versionName>". On NameNotFoundException the exception is
            // only logged and the text keeps its layout value.
            binding.versionText.text= resources.getString(R.string.version_capital) + " " +packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        binding.btnFirst.setOnClickListener(GeneralHeaderNoOpListener())

        binding.btnSecond.setOnClickListener(AboutHeaderNoOpListener())

        binding.switchNotification.setOnCheckedChangeListener(NotificationSwitchListener(this))

        binding.includeTitle.btnBack.setOnClickListener(SettingBackClickListener(this))

        binding.btnLanguage.setOnClickListener(LanguageOpenListener(this))

        binding.btnRating.setOnClickListener(RatingDialogListener(this))

        binding.btnShare.setOnClickListener(ShareAppListener(this))

        binding.btnOpenLink.setOnClickListener(SettingOpenLinkListener(this))

        binding.btnFeedback.setOnClickListener(FeedbackClickListener(this))

    }

    override fun onResume() {
        super.onResume()
        initPrefs()

        // Defaults to true when the key was never written, so on first launch the switch starts on
        // unless the permission check below turns it off.
        val isNotification=PrefsHelper.getBoolean("PERMISSION_SWITCH_NOTI", true)

        binding.switchNotification.isChecked=isNotification
        // The permission wins over the stored value: on Android 13+ with the permission denied, a
        // stored true still shows the switch off.
        if (!hasNotificationPermission()) {
            binding.switchNotification.isChecked = false
        } else {
            binding.switchNotification.isChecked=isNotification
        }

        // The application-wide isActive flag tracks a pending grant. If it is set and the
        // permission is now granted, the flag clears, true is stored and the switch turns on. If
        // the permission is still missing, the flag stays true for the next resume.
        if (!MyApplication.instance!!.isActive) {
            MyApplication.instance!!.isActive = false
        } else {
            if (hasNotificationPermission()) {
                MyApplication.instance!!.isActive = false
                initPrefs()
                PrefsHelper.putBoolean("PERMISSION_SWITCH_NOTI", true)
                binding.switchNotification.isChecked = true
            } else {
                MyApplication.instance!!.isActive = true
            }
        }

    }

    inner class SettingNetworkReceiver : BroadcastReceiver()
    {
        override fun onReceive(context: Context, intent: Intent)
        {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // activeNetworkInfo is null when there is no default network, which leaves networkType
            // at -1.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            var networkType = -1

            if (activeNetworkInfo != null) {
                networkType = when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> 1
                    ConnectivityManager.TYPE_MOBILE -> 2
                    else -> 0
                }
            }
            // Only WiFi (1) and mobile (2) count as online. Any other type (0) or no network (-1)
            // gives 0; for example, an ethernet link shows the offline layout.
            val connectionState = when (networkType) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            // Acts only on the action it was registered for, so other intents leave the layouts
            // unchanged.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                if (connectionState == 0) {
                    binding.layoutNetwork.visibility = View.GONE
                    binding.offline.layoutNoInternet.visibility = View.VISIBLE
                } else {
                    binding.layoutNetwork.visibility = View.VISIBLE
                    binding.offline.layoutNoInternet.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkReceiver)
    }

    /** Points PrefsHelper at the app's preference file before a read or write. */
    fun initPrefs() {
        // Replaces PrefsHelper's shared preference reference on every call, pointing it at the
        // private "slideshow_pref" file.
        PrefsHelper.m_csPref = getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE)
    }

    fun hasNotificationPermission(): Boolean {
        // Below API 33 this is always true, so on those versions the switch follows only the
        // stored preference.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            /*Notification permission doesn't exist before android 13 (API Level 33) so we return true*/
            true
        } else {
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-checks the live permission instead of trusting resultCode, because returning from
        // another screen does not show whether the user granted it.
        if (requestCode == 1235) {
            if (hasNotificationPermission()) {
                binding.switchNotification.isChecked = true
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1235 -> {
                // An empty grantResults, as when the request is cancelled, leaves the switch
                // unchanged. A denial never turns it off here.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.switchNotification.isChecked = true
                }
            }
        }
    }

}
