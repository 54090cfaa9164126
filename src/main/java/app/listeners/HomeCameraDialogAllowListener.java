/*
 * Handles the allow button of the home screen's camera dialog. When the camera permission is
 * already granted, it opens the barcode scanner through AdManager's interstitial gate. When a
 * rationale should be shown, it shows the permission dialog again. Otherwise it asks the system
 * for the permission. In every case it then closes the camera dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import sdk.daily.ads.AdManager;

public final class HomeCameraDialogAllowListener implements android.view.View.OnClickListener {
    public final HomeActivity activity;
    public HomeCameraDialogAllowListener(HomeActivity hostActivity) {
        this.activity = hostActivity;
    }
    @Override
    public void onClick(View v) {
        HomeActivity hostActivity = activity;
        // A result of 0 from checkSelfPermission is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(hostActivity, "android.permission.CAMERA") == 0) {
            // The scanner is not started here. OpenBarcodeScannerAction starts it from its
            // onFinished callback, with the interval value passed as AdManager.mainClickCntSwAd.
            AdManager.getInstance(hostActivity).showInterstitialEvery(hostActivity, new OpenBarcodeScannerAction(hostActivity), AdManager.mainClickCntSwAd);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, "android.permission.CAMERA")) {
            // The user declined before, so the activity's explanation dialog is shown in place of
            // a system request.
            hostActivity.showCameraPermissionDialog();
        } else {
            // The result comes back under CAMERA_PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(hostActivity, new String[]{"android.permission.CAMERA"}, hostActivity.CAMERA_PERMISSION_REQUEST_CODE);
        }
        // cameraDialog is dismissed on all three paths, so it must exist before the click.
        Dialog dialog = hostActivity.cameraDialog;
        dialog.dismiss();
    }
}
