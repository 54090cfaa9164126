package ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Allow" button of the welcome screen's location dialog, shown when the permission was denied for
 * good: opens the app's settings page, where it can still be granted, and closes the dialog.
 */
public final class PermissionDialogActionListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public PermissionDialogActionListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", activity.getPackageName(), null)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
