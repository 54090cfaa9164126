/*
 * Click handler in SettingActivity that opens AdManager.privacyPolicyLink, debounced through the
 * activity's lastChangeTime field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.activity.SettingActivity;

import sdk.daily.ads.AdManager;

/** Opens the configured link in a browser, ignoring taps within one second of the last one. */
public final class SettingOpenLinkListener implements View.OnClickListener {
	public final SettingActivity activity;

	public SettingOpenLinkListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// elapsedRealtime is unaffected by wall-clock changes; e.g. with the last accepted tap at
		// 5000 ms, a tap at 5600 is dropped.
		long now = SystemClock.elapsedRealtime();
		SettingActivity a = activity;

		if (now - a.lastChangeTime < 1000L) {
			return; // Debounce
		}
		// Updated only for accepted taps, so dropped taps do not extend the one-second window.
		a.lastChangeTime = SystemClock.elapsedRealtime();
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(AdManager.privacyPolicyLink));
			a.startActivity(intent);
		} catch (Exception e) {
			// Any failure, such as no handler or a bad link, shows a short toast from a raw
			// resource id and logs the stack trace.
			Toast.makeText(a, a.getString(2131820867), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
