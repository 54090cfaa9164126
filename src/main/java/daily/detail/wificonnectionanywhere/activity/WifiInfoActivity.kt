/*
 * Shows a signal-info screen whose content layout is swapped for an offline layout by a
 * connectivity broadcast receiver. The screen also has a rotating loader and a header banner that
 * appears only when the rewarded-ad flag is "on". onCreate inflates the binding, requests ads,
 * registers the receiver, shows the header content and attaches the click listeners. onDestroy
 * hides the header content and unregisters the receiver. A back press opens a no-Wi-Fi dialog
 * whose buttons go to WifiInfoCloseListener and WifiInfoDismissListener. onChoice takes answers
 * from NoWiFiBottomSheet and either opens the system Wi-Fi settings or closes the activity.
 */
package daily.detail.wificonnectionanywhere.activity

import account.AccountStatusHelper
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import databinding.ActivityWifiInfoBinding
import databinding.DialogWifiInfoBinding
import app.listeners.BaseActivity
import app.listeners.WifiInfoClickListener
import app.listeners.WifiInfoLoaderClickListener
import app.listeners.WifiInfoCloseListener
import app.listeners.WifiInfoDismissListener
import sdk.daily.ads.AdManager
import app.wifi.NoWiFiBottomSheet

class WifiInfoActivity : BaseActivity(), NoWiFiBottomSheet.ChoiceListener {
    private lateinit var binding: ActivityWifiInfoBinding
    private var receiver: ConnectivityReceiver? = null


    /**
     * handleBack runs before the dialog appears, and the activity is not finished here; each back
     * press builds and shows a new Dialog, and then the header content is hidden.
     */
    override fun onBackPressedHook() {
        MyApplication.instance!!.handleBack()
        val dialogBinding= DialogWifiInfoBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this,R.style.Dailog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        // Resolved with the per-app language on API 32 and below
        val text =  getString(R.string.no_wifi_connected_text)
        dialogBinding.title.text = text
        dialogBinding.closeButton.setOnClickListener(WifiInfoCloseListener(this,dialog))
        dialogBinding.okButton.setOnClickListener(WifiInfoDismissListener(this,dialog))

        binding.includeBar.content.visibility= View.GONE
    }

    /**
     * The comparison is exact and case-sensitive, so any other string, such as "yes", does
     * nothing.
     */
    override fun onChoice(choice: String) {
        if(choice=="YES"){
            // Opens the system Wi-Fi settings screen on top of this one, which stays open
            // underneath.
            startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
        }else if(choice=="NO"){
           finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.getInstance(this).showNativeWithPlaceholder(binding.adContainerView, AdManager.bannerAdIds[0],"1")
        if (AdManager.rewardedVideoAdsView.equals("on", ignoreCase = true)) {
            AdManager.getInstance(this).loadRewardedAd(this)
        }
        receiver = ConnectivityReceiver()
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        MyApplication.hideSystemUi(this)
        binding.includeBar.title.setText(R.string.signal_info)
        binding.includeBar.content.visibility = View.VISIBLE
        // If the AccountStatusHelper constructor throws, statusHelper becomes null, and the !! on
        // the next statement then throws NullPointerException, which ends onCreate.
        val statusHelper: AccountStatusHelper? = try {
            AccountStatusHelper(this)
        } catch (e: Exception) {
            null
        }
        // The value of this expression is discarded; it only checks that statusHelper is not null.
        statusHelper!!
        // Same case-insensitive "on" check as the rewarded-ad load; any other value hides the
        // banner.
        if (AdManager.rewardedVideoAdsView.equals("on", ignoreCase = true)) {
            binding.includeBar.banner.visibility = View.VISIBLE
        } else {
            binding.includeBar.banner.visibility = View.GONE
        }
        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        // The loader starts rotating at creation, and its clicks go to WifiInfoLoaderClickListener.
        binding.includeBar.loader.startAnimation(rotateAnimation)
        // Back button click listener
        binding.includeBar.backButton.setOnClickListener(WifiInfoClickListener(this))
        binding.includeBar.loader.setOnClickListener(WifiInfoLoaderClickListener(this))
    }


    override fun onResume() {
        super.onResume()
    }
    // ─── Connectivity Receiver ───────────────────────────────────────────────
    inner class ConnectivityReceiver : BroadcastReceiver() {
        /**
         * Uses the same 1/2/0 mapping as the password screen's receiver, so an active Wi-Fi or
         * mobile network shows contentLayout, and any other network or no network shows the
         * offline layout.
         */
        override fun onReceive(context: Context?, intent: Intent) {
            // context!! throws NullPointerException if the broadcast arrives with a null context.
            val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo

            val connectionType = if (activeNetwork != null) {
                when {
                    activeNetwork.type == ConnectivityManager.TYPE_WIFI   -> 1
                    activeNetwork.type == ConnectivityManager.TYPE_MOBILE -> 2
                    else -> 0
                }
            } else 0

            val isOnline = connectionType != 0
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                when {
                    isOnline -> {
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.includedLayout.root.visibility = View.GONE
                    }
                    else -> {
                        binding.contentLayout.visibility = View.GONE
                        binding.includedLayout.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    /**
     * Hides the header content, then removes the receiver that onCreate registered, so no later
     * broadcast writes to this binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.includeBar.content.visibility = View.GONE
        unregisterReceiver(receiver)
    }
}
