package app.wifi.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.b_2;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final WifiListAdapter2 owner;
    public final b_2 dialog;

    public WifiSettingsClickListener(WifiListAdapter2 adapter, b_2 dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Opens the system Wi-Fi settings screen, then closes the info dialog.
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        owner.context.startActivity(intent);
        dialog.dismiss();
    }
}
