/*
 * Home tile for the QR scan screen. When camera permission is already granted, it opens the screen
 * for selectedAction 5 at once. Otherwise it fills and shows the activity's camera pre-permission
 * dialog, then attaches allow and cancel handlers bound to the same HomeActivity. cameraDialog and
 * dialogBinding are read from the activity on each use, and any null among them throws
 * UninitializedPropertyAccessException naming the field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.ads.CameraPrePermissionDialogBinding;
import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeScanQrTileListener implements View.OnClickListener {
    public final HomeActivity home;

    public HomeScanQrTileListener(HomeActivity homeActivity) {
        this.home = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        MyApplication.registerClick();
        HomeActivity homeActivity = this.home;
        // selectedAction is set before the branch, so it holds 5 on both the direct and the dialog path.
        homeActivity.selectedAction = 5;
        Intrinsics.checkNotNull(MyApplication.instance);
        // 0 is PackageManager.PERMISSION_GRANTED. Only that result skips the dialog.
        if (ContextCompat.checkSelfPermission(homeActivity, "android.permission.CAMERA") == 0) {
            homeActivity.openSelectedScreen();
            return;
        }
        Dialog dialog = homeActivity.cameraDialog;
        if (dialog != null) {
            CameraPrePermissionDialogBinding dialogBinding = homeActivity.dialogBinding;
            if (dialogBinding != null) {
                // The content view is set before show. cameraDialog and dialogBinding must both be
                // assigned, or this throws naming the missing one.
                dialog.setContentView((RelativeLayout) dialogBinding.root);
                Dialog dialog2 = homeActivity.cameraDialog;
                if (dialog2 != null) {
                    // The dialog is shown before its buttons get handlers. setOnClickListener
                    // replaces any earlier handler, so repeated clicks leave one handler per
                    // button.
                    dialog2.show();
                    CameraPrePermissionDialogBinding dialogBinding2 = homeActivity.dialogBinding;
                    if (dialogBinding2 != null) {
                        ((Button) dialogBinding2.allowButton).setOnClickListener(new HomeCameraDialogAllowListener(homeActivity));
                        CameraPrePermissionDialogBinding dialogBinding3 = homeActivity.dialogBinding;
                        if (dialogBinding3 != null) {
                            ((Button) dialogBinding3.cancelButton).setOnClickListener(new HomeCameraDialogCancelListener(homeActivity));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cameraDialog");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cameraDialog");
        throw null;
    }
}
