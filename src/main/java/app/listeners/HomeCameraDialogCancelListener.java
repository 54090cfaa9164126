package app.listeners;

import android.app.Dialog;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;

/**
 * Closes the activity's dialog1, which must already have been created.
 */
public final class HomeCameraDialogCancelListener implements android.view.View.OnClickListener {
    public final HomeActivity activity;

    public HomeCameraDialogCancelListener(HomeActivity hostActivity) {
        this.activity = hostActivity;
    }
    @Override
    public void onClick(View v) {
        Dialog dialog = activity.dialog1;
        dialog.dismiss();
    }

}
