/*
 * Starts the system Wi-Fi settings screen from ConnectedDevicesActivity using the WIFI_SETTINGS
 * action string; nothing is passed and no result is awaited.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;

/** Opens the system WiFi settings screen. */
public final class OpenWifiSettingsListener implements View.OnClickListener {
	public final ConnectedDevicesActivity activity;

	public OpenWifiSettingsListener(ConnectedDevicesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent("android.settings.WIFI_SETTINGS");
		activity.startActivity(intent);
	}
}
