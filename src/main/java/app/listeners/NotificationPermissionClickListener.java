/*
 * Handles the allow button of a notification permission dialog on the hotspot screen. The
 * permission state picks one of three outcomes. If the permission is already granted, the hotspot
 * setup continues. If the platform says a rationale should be shown, the app's settings page
 * opens. Otherwise the system permission prompt is requested. The dialog is dismissed after any of
 * the three.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;

public final class NotificationPermissionClickListener implements View.OnClickListener {

    public final HotspotActivity hotspotActivity;
    public final Dialog dialog;

    public NotificationPermissionClickListener(HotspotActivity hotspotActivity, Dialog dialog) {
        this.hotspotActivity = hotspotActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
        // The outcome of the request arrives in the hotspot screen's onRequestPermissionsResult
        // under this code.
        int requestCode = 1002;
        String permToAsk = permissions[0];
        HotspotActivity activity = hotspotActivity;

        if (ContextCompat.checkSelfPermission(activity, permToAsk) == 0) {
            // Already allowed, run the next step
            activity.runSetupStep();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permToAsk)) {
                // Denied, so open settings
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            } else {
                // Request the permission
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }

        // Dismissed only after the chosen action has been started.
        dialog.dismiss();
    }
}
