/*
 * Schedules a one-shot alarm that broadcasts to HotspotTimeoutReceiver after the number of minutes
 * chosen in the radio group, then finishes the activity. With no selection, or a custom count of
 * zero, it only shows a toast.
 */
package app.listeners

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import daily.detail.wificonnectionanywhere.R
import daily.detail.wificonnectionanywhere.activity.HotspotTimeLimitActivity
import app.hotspot.HotspotTimeoutReceiver

class TimerStartClickListener(private val activity: HotspotTimeLimitActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val isChecked = activity.binding.radioGroup.checkedRadioButtonId

        // Determine the selected time
        val minutes = when (isChecked) {
            R.id.radio_15min -> 15
            R.id.radio_30min -> 30
            R.id.radio_45min -> 45
            // The custom option uses the activity's count as the number of minutes.
            R.id.radio_custom -> activity.count
            else -> 0
        }

        if (minutes != 0) {
            Toast.makeText(activity, "Timer started for $minutes minutes", Toast.LENGTH_SHORT).show()

            // Get AlarmManager
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent each time, so a
            // new timer replaces any earlier pending alarm.
            val pendingIntent = PendingIntent.getBroadcast(
                activity,
                0,
                Intent(activity, HotspotTimeoutReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            
            // For 15 minutes the trigger is 15 × 60 × 1000 = 900000 ms after the current
            // wall-clock time.
            alarmManager.setExact(
                0,
                System.currentTimeMillis() + (minutes * 60 * 1000L),
                pendingIntent
            )

            activity.finish()
        } else {
            Toast.makeText(activity, "Please set proper time", Toast.LENGTH_SHORT).show()
        }
    }
}
