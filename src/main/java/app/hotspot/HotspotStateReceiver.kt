package app.hotspot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears the system's hotspot (soft AP) state broadcast, "android.net.wifi.WIFI_AP_STATE_CHANGED",
 * and tells the listener when the hotspot is switched on or off.
 */
class HotspotStateReceiver : BroadcastReceiver() {
    var listener: Listener? = null

    interface Listener {
        fun onStateChanged(on: Boolean)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // "wifi_state" holds the hidden WIFI_AP_STATE_* value: 13 enabled; 11 disabled, 14 failed.
        // The in-between states (10 disabling, 12 enabling) change nothing.
        when (intent.getIntExtra("wifi_state", -1)) {
            13 -> listener?.onStateChanged(true)
            11, 14 -> listener?.onStateChanged(false)
        }
    }
}
