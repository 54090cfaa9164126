/*
 * Reacts to a broadcast by checking whether the device's hotspot is on, and only then posts a
 * notification and shows a short toast saying time is up; when the hotspot is off the broadcast is
 * ignored. Tapping the notification opens HotspotActivity.
 */
package app.hotspot

import androidx.core.app.NotificationCompat
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.hotspot2.WifiUtils
import daily.detail.wificonnectionanywhere.R
import daily.detail.wificonnectionanywhere.activity.HotspotActivity

class HotspotTimeoutReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (WifiUtils.isHotspotEnabled(context)) {
            val title = context.getString(R.string.hotspot_notification_title)
            // On Android 8 and later the notification only appears if a channel with the id
            // hotspot_channel has been created.
            val notificationBuilder = NotificationCompat.Builder(context, "hotspot_channel").apply {
                setSmallIcon(R.drawable.ic_hotspot)
                setContentTitle(title)
                setContentText("Time is up!")
                setPriority(1)
                setAutoCancel(true)
                setContentIntent(PendingIntent.getActivity(
                    context, 0, Intent(context, HotspotActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ))
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The fixed id 1 makes a later timeout replace this notification rather than add a
            // second one.
            notificationManager.notify(1, notificationBuilder.build())
            Toast.makeText(context, context.getString(R.string.hotspot_timeout_toast), Toast.LENGTH_SHORT).show()
        }
    }
}
