/*
 * Opens the system location source settings from a dialog on the map screen and then dismisses the
 * dialog; the settings launch happens before the dismissal.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.MapActivity;

public final class LocationSettingsListener implements View.OnClickListener {
    public final MapActivity activity;
    public final Dialog dialog;

    public LocationSettingsListener(MapActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        dialog.dismiss();
    }
}
