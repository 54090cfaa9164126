/*
 * Handles the OK button of a dialog on the home screen. It starts the home screen's location
 * permission request, then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDialogOkClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;
    public final Dialog dialog;

    public HomeDialogOkClickListener(HomeActivity homeActivity, Dialog dialog) {
        this.homeActivity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Fails fast if the application singleton is missing, before the permission request
        // starts.
        Intrinsics.checkNotNull(MyApplication.instance);

        homeActivity.requestLocationPermission(false);
        dialog.dismiss();
    }
}
