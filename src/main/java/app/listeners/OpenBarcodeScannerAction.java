/*
 * AdManager callback that opens BarcodeScanningActivity from the home activity once the ad step
 * reports it is finished. HomeCameraDialogAllowListener passes it in when the camera permission is
 * already granted.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import sdk.daily.ads.AdManager;

public final class OpenBarcodeScannerAction implements AdManager.AdFinishedCallback {
    public final HomeActivity activity;

    public OpenBarcodeScannerAction(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onFinished() {
        Context context = this.activity;
        // The home activity serves as both the Context for the explicit intent and the starter.
        context.startActivity(new Intent(context, BarcodeScanningActivity.class));
    }
}
