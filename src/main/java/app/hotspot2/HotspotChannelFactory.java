/*
 * Builds the notification channel with id "hotspot_channel" at high importance; it takes effect
 * only once it is registered through a NotificationManager.
 */
package app.hotspot2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/*
 * Creates the notification channel for hotspot notifications.
 * */
public final class HotspotChannelFactory {
	public static NotificationChannel createChannel() {
		return new NotificationChannel(
				"hotspot_channel",
				"Hotspot Notifications",
				NotificationManager.IMPORTANCE_HIGH);
	}
}
