/*
 * Writes the QR bitmap as a PNG into the app cache and exposes that file through FileProvider. It
 * then sends it with ACTION_SEND to the com.whatsapp package, ignoring rapid repeat taps.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import daily.detail.wificonnectionanywhere.activity.ShareQRActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Sends the QR bitmap to the WhatsApp package via a FileProvider URI. */
public final class ShareQrToWhatsAppListener implements View.OnClickListener {
	public final ShareQRActivity activity;

	public ShareQrToWhatsAppListener(ShareQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		long now = SystemClock.elapsedRealtime();
		ShareQRActivity a = activity;
		long last = a.timestamp;
		// Taps less than 1000 ms after the last accepted one are ignored; the timestamp is
		// refreshed even when the bitmap is null.
		if (now - last >= 1000L) {
			a.timestamp = SystemClock.elapsedRealtime();
			Bitmap bitmap = a.qrBitmap;
			if (bitmap != null) {
				try {
					File imagesDir = new File(a.getCacheDir(), "images");
					imagesDir.mkdirs();
					// Always the same file, so each share overwrites the previous image.
					FileOutputStream stream = new FileOutputStream(imagesDir.toString() + "/image.png");
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
					stream.close();
					File file = new File(new File(a.getCacheDir(), "images"), "image.png");
					// The authority must match a provider declared as the package name plus
					// .provider, or getUriForFile throws IllegalArgumentException.
					Uri uri = FileProvider.getUriForFile(a, a.getPackageName() + ".provider", file);
					if (uri != null) {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_SEND);
						intent.setPackage("com.whatsapp");
						// 0x1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read
						// the content URI.
						intent.addFlags(0x1);
						String type = a.getContentResolver().getType(uri);
						intent.setDataAndType(uri, type);
						intent.putExtra(Intent.EXTRA_STREAM, uri);
						a.startActivity(intent);
					}
				} catch (IOException e) {
					String msg = "Please try again after some time.";
					Toast.makeText(a, msg, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
