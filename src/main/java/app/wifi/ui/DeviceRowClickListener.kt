/*
 * Handles a tap on a device row's remove control by requesting a rewarded ad. Its finished
 * callback then decides whether to open the adapter's connect dialog. With rewarded ads switched
 * on, it proceeds only when AdManager.rewardedEarned is set, and it clears that flag afterwards.
 * With rewarded ads off, it proceeds whatever the ad outcome. Proceeding also needs a Wi-Fi
 * network; without one, a toast is shown instead.
 */
package app.wifi.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import daily.detail.wificonnectionanywhere.MyApplication
import sdk.daily.ads.AdManager

class DeviceRowClickListener(private val adapter: DeviceAdapter,private val holder: DeviceAdapter.DeviceViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        AdManager.getInstance(adapter.context)
            .showRewardedAd(
                adapter.context,
                object : AdManager.AdFinishedCallback {
                    override fun onFinished() {
                        if (AdManager.rewardedVideoAdsView.equals("on", true)) {
                            if (AdManager.rewardedEarned) {
                                MyApplication.selectedBssid
                                MyApplication.instance!!
                                val isOnline = isNetworkConnected(adapter.context)
                                if (isOnline) adapter.showConnectDialog(holder)
                                else Toast.makeText(adapter.context, "No Network Connection...", Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(adapter.context, "You can't disconnect device without watch rewarded Ads.", Toast.LENGTH_SHORT).show()
                            }
                            // The flag is cleared after both outcomes, so one earned reward covers
                            // only one attempt.
                            AdManager.rewardedEarned = false
                        } else {
                            MyApplication.selectedBssid
                            MyApplication.instance!!
                            val isOnline = isNetworkConnected(adapter.context)
                            if (isOnline) adapter.showConnectDialog(holder)
                            else Toast.makeText(adapter.context, "No Network Connection...", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            )
    }

    // True only when the active network uses the Wi-Fi transport
    private fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives false, and so do missing capabilities below. A connection over
        // cellular alone also gives false, which leads to the "No Network Connection..." toast.
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }
}
