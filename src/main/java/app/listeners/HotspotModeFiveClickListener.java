/*
 * Selects hotspot setup step 5. It runs that step at once when notification permission is held;
 * otherwise it first shows a dialog that asks for the permission. The step is stored on
 * HotspotActivity, and runSetupStep is called only on the granted path.
 */
package app.listeners;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;
import v4.NotificationDialogBinding;

public final class HotspotModeFiveClickListener implements View.OnClickListener {
    public final HotspotActivity activity;

    public HotspotModeFiveClickListener(HotspotActivity hotspotActivity) {
        this.activity = hotspotActivity;
    }

    @Override
    public void onClick(View v) {
        // MyApplication.requireInstance is called before any other step, as in the other mode
        // listeners.
        MyApplication.requireInstance();
        HotspotActivity activityInstance = activity;

        // setupStep is set before the permission check, so the step stays recorded even when
        // runSetupStep is put off behind the dialog.
        activityInstance.setupStep = 5;

        boolean granted = ContextCompat.checkSelfPermission(
                activityInstance,
                "android.permission.POST_NOTIFICATIONS"
        ) == PackageManager.PERMISSION_GRANTED;

        if (!granted) {
            NotificationDialogBinding binding =
                    NotificationDialogBinding.inflate(LayoutInflater.from(activityInstance));

            // The dialog is built on the activity with a theme given by resource id.
            Dialog dialog = new Dialog(activityInstance, 2131886374);
            // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
            dialog.requestWindowFeature(1);
            // The dialog can't be cancelled with back or an outside tap, so it closes only through
            // its two buttons.
            dialog.setCancelable(false);
            dialog.setContentView(binding.root);
            dialog.show();

            // Allow gets both the activity and the dialog, so that listener can act on the
            // activity and close this dialog.
            binding.allowButton.setOnClickListener(
                    new NotificationPermissionClickListener(activityInstance, dialog)
            );
            binding.dismissButton.setOnClickListener(
                    new DismissDialogClickListener(dialog)
            );
        } else {
            // The permission is already granted, so setup step 5 runs at once with no dialog.
            activityInstance.runSetupStep();
        }
    }


}
