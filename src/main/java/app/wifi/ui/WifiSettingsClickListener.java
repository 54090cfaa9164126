/*
 * Opens the system Wi-Fi settings screen from the map info dialog and then dismisses that dialog.
 */
package app.wifi.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final MapWifiListAdapter owner;
    public final AlertDialog dialog;

    public WifiSettingsClickListener(MapWifiListAdapter adapter, AlertDialog dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The raw action string equals Settings.ACTION_WIFI_SETTINGS.
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        owner.context.startActivity(intent);
        // The dialog closes only after startActivity returns. If no activity handles the intent,
        // startActivity throws ActivityNotFoundException and the dialog stays open.
        dialog.dismiss();
    }
}
