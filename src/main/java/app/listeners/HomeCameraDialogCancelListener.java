/*
 * Cancel button handler for the camera dialog that HomeScanQrTileListener shows. It only dismisses
 * the dialog, so no permission request is made and selectedAction stays 5.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;

/**
 * Closes the activity's cameraDialog, which must already have been created.
 */
public final class HomeCameraDialogCancelListener implements android.view.View.OnClickListener {
    public final HomeActivity activity;

    public HomeCameraDialogCancelListener(HomeActivity hostActivity) {
        this.activity = hostActivity;
    }
    @Override
    public void onClick(View v) {
        // The dialog is read from the activity at click time rather than captured in the
        // constructor.
        Dialog dialog = activity.cameraDialog;
        dialog.dismiss();
    }

}
