/*
 * Opens the system Wi-Fi settings from the map screen without finishing it, so the map screen
 * stays in the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.MapActivity;

public final class WifiSettingsListener implements View.OnClickListener {
    public final MapActivity activity;

    public WifiSettingsListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
