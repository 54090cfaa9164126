/*
 * Opens the system Wi-Fi settings screen from the Wi-Fi connect activity, with no dialog to close.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;

public final class ConnectWifiSettingsListener implements View.OnClickListener {
    public final ConnectWifiActivity activity;

    public ConnectWifiSettingsListener(ConnectWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        // Started with plain startActivity, so no result or request code returns to the activity.
        activity.startActivity(intent);
    }
}
