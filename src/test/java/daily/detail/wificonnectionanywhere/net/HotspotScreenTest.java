/*
 * Tests the hotspot screen and the hotspot time-limit screen with `ShadowHotspotWifiManager`
 * installed. That shadow answers the reflective check for whether the hotspot is on from a static
 * flag, which the tests set before building and clear afterwards. One test checks the status text
 * and the buttons' targets, and that a state-change broadcast updates the text. The other picks 30
 * minutes, checks the single alarm that is scheduled, fires it and reads the notification it
 * posts.
 */
package daily.detail.wificonnectionanywhere.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;
import daily.detail.wificonnectionanywhere.activity.HotspotTimeLimitActivity;

/** Hotspot: the state the system reports and its steps, and the time limit's alarm and notification. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NetHost.ShadowHotspotWifiManager.class)
public class HotspotScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void hotspotOff() {
        // The flag is static and outlives each test, so it is cleared after every test.
        NetHost.ShadowHotspotWifiManager.apEnabled = false;
    }

    @Test
    public void showsTheStateTheSystemReports() {
        // The flag is set before the activity is built, because the screen reads the hotspot state
        // during setup.
        NetHost.ShadowHotspotWifiManager.apEnabled = true;
        HotspotActivity activity = Robolectric.setupActivity(HotspotActivity.class);
        TextView status = activity.findViewById(R.id.statusText);
        assertEquals(activity.getString(R.string.hotspot_on_status), status.getText().toString());
        activity.findViewById(R.id.modeOneButton).performClick();
        // Mode one opens the system tether settings component directly.
        assertEquals("com.android.settings.TetherSettings",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.modeFourButton).performClick();
        NetHost.idle();
        assertEquals(ConnectedDevicesActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The flag is still true when this broadcast arrives, yet the text must turn to off. So
        // the label follows the broadcast's `wifi_state` extra and not a fresh read of the shadow.
        app.sendBroadcast(new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED").putExtra("wifi_state", 11));
        NetHost.idle();
        assertEquals(activity.getString(R.string.hotspot_off_status), status.getText().toString());
    }

    @Test
    public void timeLimitSetsTheAlarmThatPostsTheNotification() {
        NetHost.ShadowHotspotWifiManager.apEnabled = true;
        HotspotTimeLimitActivity activity = Robolectric.setupActivity(HotspotTimeLimitActivity.class);
        ((RadioButton) activity.findViewById(R.id.radio_30min)).setChecked(true);
        // The time is taken before the click, so the trigger must be at least before + 1,800,000
        // ms for a 30-minute choice.
        long before = System.currentTimeMillis();
        // A tap on the root layout applies the chosen limit and closes the screen.
        activity.binding.rootLayout.performClick();
        assertTrue(activity.isFinishing());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(alarm.getTriggerAtMs() >= before + 30 * 60_000L);
        // The alarm is fired by hand, and idling lets its receiver post the notification.
        alarms.fireAlarm(alarm);
        NetHost.idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 1 and must carry the expected text and the
        // `hotspot_channel` channel.
        Notification posted = shadowOf(nm).getNotification(1);
        assertEquals("Time is up!", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("hotspot_channel", posted.getChannelId());
    }
}
