/*
 * Starts the location source settings screen with plain startActivity, so no result returns to the
 * activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;

/**
 * Opens the system location settings without closing any dialog, unlike ConnectLocationDialogSettingsListener.
 */
public final class LocationSourceListener implements View.OnClickListener {
    /**
     * Used only as the context that starts the settings screen.
     */
    public final ConnectWifiActivity activity;

    public LocationSourceListener(ConnectWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        activity.startActivity(intent);
    }
}
