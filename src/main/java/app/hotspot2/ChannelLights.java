package app.hotspot2;

import android.app.NotificationChannel;

/*
 * Sets up the lights for this notification channel.
 * */
public final class ChannelLights {
	public static void enableLights(NotificationChannel csChannel) {
		// Takes effect only if set before the channel is created with NotificationManager.
		csChannel.enableLights(true);
	}
}
