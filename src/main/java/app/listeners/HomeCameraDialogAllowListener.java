package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import sdk.daily.ads.AdManager;

/**
 * Opens the barcode scanner when camera access is granted and otherwise handles the permission.
 */
public final class HomeCameraDialogAllowListener implements android.view.View.OnClickListener {
    public final HomeActivity activity;
    public HomeCameraDialogAllowListener(HomeActivity advancedToolsFragment) {
        this.activity = advancedToolsFragment;
    }
    @Override
    public void onClick(View v) {
        HomeActivity advancedToolsFragment = activity;
        // 0 is PackageManager.PERMISSION_GRANTED; the scanner opens only after the interstitial
        // closes.
        if (ContextCompat.checkSelfPermission(advancedToolsFragment, "android.permission.CAMERA") == 0) {
            AdManager.getInstance(advancedToolsFragment).showInterstitialEvery(advancedToolsFragment, new OpenBarcodeScannerAction(advancedToolsFragment), AdManager.mainClickCntSwAd);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(advancedToolsFragment, "android.permission.CAMERA")) {
            advancedToolsFragment.showCameraPermissionDialog();
        } else {
            // The result comes back under CAMERA_PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(advancedToolsFragment, new String[]{"android.permission.CAMERA"}, advancedToolsFragment.CAMERA_PERMISSION_REQUEST_CODE);
        }
        // dialog1 is dismissed on all three paths, so it must exist before the click.
        Dialog dialog = advancedToolsFragment.dialog1;
        dialog.dismiss();
    }
}
