package app.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CameraDialogCancelListener implements View.OnClickListener {
    public final MainActivity activity;

    public CameraDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // cameraDialog is read at click time, not at construction, so this closes whichever dialog the
        // activity holds then.
        Dialog dialog = activity.cameraDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraDialog");
            throw null;
        }
        dialog.dismiss();
    }
}
