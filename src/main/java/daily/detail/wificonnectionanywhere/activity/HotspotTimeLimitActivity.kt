/*
 * Builds the time-limit screen: it inflates its view binding, hides the system UI, sets the
 * toolbar title and hands this activity to three click listeners for the time-limit button, the
 * back arrow and the root layout. On API 26 and above it first builds a notification channel
 * through the factory and helper objects, sets a vibration pattern on it and registers it with the
 * system NotificationManager.
 */
package daily.detail.wificonnectionanywhere.activity

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import databinding.HotspotTimeLimitBinding
import app.listeners.BaseActivity
import app.listeners.FinishTimeLimitClickListener
import app.listeners.ShowTimeLimitDialogClickListener
import app.listeners.TimerStartClickListener
import app.hotspot2.ChannelDescriptions
import app.hotspot2.ChannelLightColor
import app.hotspot2.ChannelLights
import app.hotspot2.ChannelVibrationCanvas
import app.hotspot2.HotspotChannelFactory

class HotspotTimeLimitActivity : BaseActivity() {
    lateinit var binding: HotspotTimeLimitBinding
    @JvmField var count: Int = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HotspotTimeLimitBinding.inflate(getLayoutInflater())
        setContentView(binding.rootLayout)
        MyApplication.hideSystemUi(this)


        // NotificationChannel and createNotificationChannel exist only from API 26 (O), so older
        // devices skip this block and register no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = HotspotChannelFactory.createChannel()
            ChannelDescriptions.applyDescription(channel)
            ChannelLights.enableLights(channel)
            ChannelVibrationCanvas.enableVibration(channel)
            ChannelLightColor.applyLightColor(channel)

            channel.setVibrationPattern (longArrayOf(1000, 500, 1000))

            val notificationManager = (getSystemService(NOTIFICATION_SERVICE)) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        binding.toolbar.title.setText(getString(R.string.save_mode_time_limit))
        binding.timeLimitButton.setOnClickListener(ShowTimeLimitDialogClickListener(this))
        binding.toolbar.back.setOnClickListener(FinishTimeLimitClickListener(this))
        binding.rootLayout.setOnClickListener(TimerStartClickListener(this))
    }

    public override fun onBackPressedHook() {
        finish()
    }
}
