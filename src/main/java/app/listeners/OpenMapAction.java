/*
 * AdManager callback that opens MapActivity at a fixed coordinate once the ad step finishes, then
 * stops the home activity's location tracker. The coordinates are captured at construction, so
 * later location updates don't change the target.
 */
package app.listeners;

import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.MapActivity;
import sdk.daily.ads.AdManager;

public final class OpenMapAction implements AdManager.AdFinishedCallback {
    public final HomeActivity activity;
    public final double latitude;
    public final double longitude;

    public OpenMapAction(HomeActivity homeActivity, double latitude, double longitude) {
        this.activity = homeActivity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onFinished() {
        Intent intent = new Intent(activity, MapActivity.class);
        // The extras use the keys "lat" and "lng" as doubles, so the receiving side must read them
        // under those exact keys.
        intent.putExtra("lat", latitude);
        intent.putExtra("lng", longitude);

        activity.startActivity(intent);
        // The tracker is stopped after the map is launched.
        activity.locationTracker.stop();
    }
}
