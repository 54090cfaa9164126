/*
 * Ad-finished callback that opens the QR generator screen from the home screen. Home is not
 * finished, so pressing back returns to it.
 */
package app.listeners;

import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.GenQRActivity;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import sdk.daily.ads.AdManager;

public final class HomeToGenQrAction implements AdManager.AdFinishedCallback {

    public final HomeActivity homeActivity;

    public HomeToGenQrAction(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override // sdk.daily.ads.AdManager.AdFinishedCallback
    public final void onFinished() {
        HomeActivity activity = this.homeActivity;
        activity.startActivity(new Intent(activity, (Class<?>) GenQRActivity.class));
    }
}
