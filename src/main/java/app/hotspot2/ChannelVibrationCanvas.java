package app.hotspot2;

import android.app.NotificationChannel;
import android.graphics.Canvas;
import android.graphics.RectF;

/*
 * Sets up the vibration flag for this notification channel.
 * */
public final class ChannelVibrationCanvas {
	public static void enableVibration(NotificationChannel csChannel) {
		// Takes effect only if set before the channel is created with NotificationManager.
		csChannel.enableVibration(true);
	}

	public static void clipOutRect(Canvas canvas, RectF rect) {
		// Canvas.clipOutRect needs API level 26 or higher.
		canvas.clipOutRect(rect);
	}
}
