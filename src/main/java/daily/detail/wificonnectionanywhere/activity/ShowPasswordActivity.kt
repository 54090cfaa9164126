/*
 * Shows a vertical list of saved password entries, taken from MyApplication.AppState through
 * DetailAdapter, and swaps that list for an offline layout when a connectivity broadcast reports
 * no Wi-Fi or mobile network. onCreate inflates the binding, requests a native ad and maybe a
 * rewarded ad, registers the inner ConnectivityReceiver, then wires the adapter and the back
 * button. onDestroy unregisters that receiver. The receiver writes to binding, so it is registered
 * only after binding is assigned. A back press shows an ad before the screen closes.
 */
package daily.detail.wificonnectionanywhere.activity

import app.wifi.ui.DetailAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import model.DetailItem
import databinding.ActivityShowPasswordBinding
import app.listeners.BaseActivity
import app.listeners.ShowPasswordBackClickListener
import sdk.daily.ads.AdManager

class ShowPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityShowPasswordBinding
    private var receiver: ConnectivityReceiver? = null

    /**
     * The screen closes only from onFinished, so handleBack and finish wait until the ad callback
     * fires.
     */
    override fun onBackPressedHook() {
        AdManager.showBackPressAd(this, object : AdManager.AdFinishedCallback {
            override fun onFinished() {
                MyApplication.instance!!.handleBack()
                finish()
            }
        })
    }

    // ─── Connectivity Receiver ───────────────────────────────────────────────
    inner class ConnectivityReceiver : BroadcastReceiver() {
        /**
         * Maps the active network to 1 for Wi-Fi, 2 for mobile and 0 for any other type or for no
         * network; only 0 counts as offline, so an Ethernet network also shows the offline layout.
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
            // Broadcasts with any other action leave both views unchanged.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                when {
                    isOnline -> {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.includedLayout.root.visibility = View.GONE
                    }
                    else -> {
                        binding.recyclerView.visibility = View.GONE
                        binding.includedLayout.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.getInstance(this).showNativeWithPlaceholder(binding.adContainerView, AdManager.bannerAdIds[0],"1")
        // The rewarded ad loads only when rewardedVideoAdsView equals "on", ignoring case.
        if (AdManager.rewardedVideoAdsView.equals("on", ignoreCase = true)) {
            AdManager.getInstance(this).loadRewardedAd(this)
        }
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering usually delivers the current
        // state at once and sets the first visibility of the list and the offline layout.
        receiver = ConnectivityReceiver()
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        MyApplication.hideSystemUi(this)
        binding.includeBar.title.setText(R.string.residual_wifi_passwords)

        val layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        // The entries are cast to List<DetailItem>; a value that is not a List throws
        // ClassCastException here.
        val passwordAdapter = DetailAdapter(this, MyApplication.AppState.getPasswordModels() as List<DetailItem>)
        binding.recyclerView.adapter = passwordAdapter


        // Back button click listener
        binding.includeBar.backButton.setOnClickListener(ShowPasswordBackClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; receiver is always set by then, so the same
        // instance is removed.
        unregisterReceiver(receiver)
    }
}
