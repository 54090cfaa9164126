/*
 * Ad-finished callback that opens the connected devices list from the hotspot screen, leaving the
 * hotspot screen underneath so that back returns to it.
 */
package app.listeners;

import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;
import sdk.daily.ads.AdManager;

public final class HotspotToDevicesAction implements AdManager.AdFinishedCallback {

    public final HotspotActivity hotspotActivity;

    public HotspotToDevicesAction(HotspotActivity hotspotActivity) {
        this.hotspotActivity = hotspotActivity;
    }

    @Override // sdk.daily.ads.AdManager.AdFinishedCallback
    public final void onFinished() {
        HotspotActivity activity = hotspotActivity;
        activity.startActivity(new Intent(activity, (Class<?>) ConnectedDevicesActivity.class));
    }
}
