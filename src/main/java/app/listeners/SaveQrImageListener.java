/*
 * Saves the activity's QR bitmap through ImageSaver under the name wifi_qr_ plus the network name,
 * at most once per activity, with saveRequested as the guard.
 */
package app.listeners;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.ShareQRActivity;

import app.hotspot2.ImageSaver;

/** Save button. On API 29 and below the WRITE_EXTERNAL_STORAGE permission is requested first. */
public final class SaveQrImageListener implements View.OnClickListener {
	public final ShareQRActivity activity;

	public SaveQrImageListener(ShareQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q /* API <= 29 (Q) */) {
			ShareQRActivity a = activity;
			String[] permissions = new String[]{ 
					Manifest.permission.WRITE_EXTERNAL_STORAGE
					};
			int userPermission = ContextCompat.checkSelfPermission(a, permissions[0x0]);
			// 0 is PERMISSION_GRANTED; otherwise the permission is requested with code 1245, which
			// returns to the activity's permission callback, and this tap saves nothing.
			if (userPermission != 0) {
				ActivityCompat.requestPermissions(a, permissions, 0x4dd /*1245*/);
				return;
			}
			if (!a.saveRequested) {
				// Set before saving, so every later tap shows the already-saved toast whatever
				// saveBitmap does; e.g. network Home gives wifi_qr_Home.
				a.saveRequested = true;
				Bitmap bitmap = a.qrBitmap;
				StringBuilder tempName = new StringBuilder().append("wifi_qr_").append(a.networkName);
				ImageSaver.saveBitmap(a, bitmap, tempName.toString());
			} else {
				Toast.makeText(a, a.getString(R.string.already_saved), 0).show();
			}
		} else {
			ShareQRActivity a2 = activity;
			if (!a2.saveRequested) {
				a2.saveRequested = true;
				Bitmap bitmap = a2.qrBitmap;
				StringBuilder tempName = new StringBuilder().append("wifi_qr_").append(a2.networkName);
				ImageSaver.saveBitmap(a2, bitmap, tempName.toString());
			} else {
				Toast.makeText(a2, a2.getString(R.string.already_saved), 0).show();
			}
		}
	}
}
