package app.hotspot

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.hotspot2.WifiUtils

/**
 * Runs while the hotspot is on (the hotspot screen starts and stops it). Every second it sends the
 * time since it started, "HH:MM:SS", as the local "ACTION_UPDATE_TIME" broadcast (extra "time");
 * it stops itself once the hotspot is off.
 */
class HotspotService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private var startTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (!WifiUtils.isHotspotEnabled(this@HotspotService)) {
                stopSelf()
                return
            }
            val seconds = (SystemClock.elapsedRealtime() - startTime) / 1000
            val time = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            LocalBroadcastManager.getInstance(this@HotspotService)
                .sendBroadcast(Intent("ACTION_UPDATE_TIME").putExtra("time", time))
            handler.postDelayed(this, 1000)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (startTime == 0L) {
            startTime = SystemClock.elapsedRealtime()
            handler.post(tick)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
