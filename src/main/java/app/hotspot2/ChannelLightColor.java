package app.hotspot2;

import android.app.NotificationChannel;
import android.graphics.Color;

/*
 * Sets up the light color for this notification channel.
 * */
public final class ChannelLightColor {
	public static void applyLightColor(NotificationChannel csChannel) {
		// Used only when lights are enabled, and only if set before the channel is created.
		csChannel.setLightColor(Color.RED);
	}
}
