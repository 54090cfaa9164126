/*
 * On a click, opens BarcodeScanningActivity when the camera permission is already held, calls the
 * activity's showCameraPermissionDialog when the system says a rationale should be shown, and
 * otherwise requests the permission.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CameraDialogAllowListener implements View.OnClickListener {
    public final MainActivity activity;

    public CameraDialogAllowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        // 0 is PERMISSION_GRANTED, so scanning starts straight away.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
            // startActivity returns at once, so the dismiss below still runs while the scanner
            // opens.
            activity.startActivity(new Intent(activity, BarcodeScanningActivity.class));
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
            activity.showCameraPermissionDialog();
        } else {
            // The result returns to the activity under CAMERA_PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"},
                    activity.CAMERA_PERMISSION_REQUEST_CODE);
        }
        // cameraDialog is dismissed on every path. If it is unset, this throws
        // UninitializedPropertyAccessException.
        Dialog dialog = activity.cameraDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraDialog");
            throw null;
        }
        dialog.dismiss();
    }
}
