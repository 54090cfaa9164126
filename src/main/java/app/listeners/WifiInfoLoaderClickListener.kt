/*
 * Checks whether the active network uses Wi-Fi transport. If it does, it shows either a rewarded
 * ad or an interstitial, each with a callback bound to the activity. Otherwise it shows the
 * NoWiFiBottomSheet instead.
 */
package app.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity
import sdk.daily.ads.AdManager
import app.wifi.NoWiFiBottomSheet

class WifiInfoLoaderClickListener(private val activity: WifiInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // activeNetwork is null when nothing is connected; the safe call then leaves capabilities
        // null, which leads to the bottom sheet.
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

        // A connection that is only cellular fails the Wi-Fi transport check and also gets the
        // bottom sheet.
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            // "on" in any letter case picks the rewarded ad. Any other value, including an empty
            // one, picks the interstitial.
            if (AdManager.rewardedVideoAdsView.equals("on", ignoreCase = true)) {
                AdManager.getInstance(activity).showRewardedAd(
                    activity,
                    WifiInfoAdCallback(activity)
                )
            } else {
                AdManager.getInstance(activity).showInterstitialEvery(
                    activity,
                    WifiInfoResultAdCallback(activity),
                    AdManager.innerClickCntSwAd
                )
            }
        } else {
            // The tag names the sheet in the fragment manager so it can be looked up by that name.
            NoWiFiBottomSheet()
                .show(activity.supportFragmentManager, "NoWiFiBottomSheet")
        }
    }
}
