/*
 * Ad-finished callback that opens the connect Wi-Fi screen from the home screen. It passes whether
 * location permission is held as the boolean extra showWifiList.
 */
package app.listeners;

import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import sdk.daily.ads.AdManager;

public final class HomeToConnectWifiAction implements AdManager.AdFinishedCallback {

    public final HomeActivity homeActivity;

    public HomeToConnectWifiAction(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override // sdk.daily.ads.AdManager.AdFinishedCallback
    public final void onFinished() {
        HomeActivity activity = this.homeActivity;
        Intent intent = new Intent(activity, (Class<?>) ConnectWifiActivity.class);
        // The permission is checked at the moment the ad ends, so the extra reflects any change
        // made earlier in the flow.
        intent.putExtra("showWifiList", activity.hasLocationPermission());
        activity.startActivity(intent);
    }
}
