package app.hotspot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import daily.detail.wificonnectionanywhere.activity.HotspotActivity

/** Shows HotspotService's running time ("ACTION_UPDATE_TIME") on the hotspot screen while it is on. */
class TimeUpdateReceiver(private val activity: HotspotActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (activity.hotspotOn) {
            activity.binding.hintText.text = intent.getStringExtra("time")
        }
    }
}
