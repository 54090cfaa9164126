/*
 * Click handler for the scan QR tile on the main screen. It records the click, marks action 5 as
 * selected, then checks the camera permission. When the permission is granted, it opens the
 * selected screen at once. Otherwise it shows the camera pre-permission dialog and wires the
 * dialog's allow and cancel buttons. The host must create cameraDialog and dialogBinding before
 * any tap, or the uninitialized property error is thrown.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import daily.detail.wificonnectionanywhere.MyApplication;
import app.ads.CameraPrePermissionDialogBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ScanQrTileListener implements View.OnClickListener {

    public final MainActivity host;

    public ScanQrTileListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNull(MyApplication.instance);
        MyApplication.registerClick();
        MainActivity homeActivity = host;
        // Stored on the host before either branch runs, so whichever path follows finds the chosen
        // action already set.
        homeActivity.selectedAction = 5;
        Intrinsics.checkNotNull(MyApplication.instance);

        String permToAsk = "android.permission.CAMERA";

        // Any result other than PackageManager.PERMISSION_GRANTED (0) leads to the dialog instead
        // of the scan screen.
        if (ContextCompat.checkSelfPermission(homeActivity, permToAsk) != 0) {
            Dialog dialog = homeActivity.cameraDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraDialog");
                throw null;
            }
            CameraPrePermissionDialogBinding dialogBinding = homeActivity.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                throw null;
            }
            // The same root view is set as the content again on every tap, before show is called.
            dialog.setContentView((RelativeLayout) dialogBinding.root);
            Dialog dialog2 = homeActivity.cameraDialog;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraDialog");
                throw null;
            }
            dialog2.show();

            CameraPrePermissionDialogBinding dialogBinding2 = homeActivity.dialogBinding;
            if (dialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                throw null;
            }
            // New listeners are built on every tap; setOnClickListener replaces the previous one,
            // so repeated taps do not stack handlers.
            CameraDialogAllowListener listener = new CameraDialogAllowListener(homeActivity);
            ((Button) dialogBinding2.allowButton).setOnClickListener(listener);

            CameraPrePermissionDialogBinding dialogBinding3 = homeActivity.dialogBinding;
            if (dialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                throw null;
            }
            CameraDialogCancelListener dismissListener = new CameraDialogCancelListener(homeActivity);
            ((Button) dialogBinding3.cancelButton).setOnClickListener(dismissListener);
        } else {
            homeActivity.openSelectedScreen();
        }
    }
}
