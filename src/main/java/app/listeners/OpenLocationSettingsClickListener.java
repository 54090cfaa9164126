/*
 * Dialog button handler that opens the system location settings screen from the home activity and
 * then dismisses the dialog that held the button.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;

public final class OpenLocationSettingsClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public OpenLocationSettingsClickListener(HomeActivity hostActivity, Dialog dialog) {
        this.activity = hostActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        activity.startActivity(intent);
        // The dialog is closed only after startActivity returns.
        dialog.dismiss();
    }
}
