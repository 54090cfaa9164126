/*
 * Sends the user to the system location source settings screen on click. It launches from the map
 * activity with a plain action intent and expects no result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.MapActivity;

public final class LocationSettingsClickListener implements View.OnClickListener {
    public final MapActivity activity;

    public LocationSettingsClickListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.activity.startActivity(intent);
    }
}
