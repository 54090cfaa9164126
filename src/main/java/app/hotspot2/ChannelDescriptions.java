package app.hotspot2;

import android.app.NotificationChannel;

/*
 * Sets up the description for this notification channel.
 * */
public final class ChannelDescriptions {
	public static void applyDescription(NotificationChannel csChannel) {
		// This text is shown to the user in the system settings for the channel.
		csChannel.setDescription("Notifications for hotspot activities");
	}
}
