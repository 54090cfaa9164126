/*
 * Ad-finished callback that closes the hotspot screen, so leaving that screen waits until the ad
 * manager signals the end of its ad flow.
 */
package app.listeners;

import daily.detail.wificonnectionanywhere.activity.HotspotActivity;
import sdk.daily.ads.AdManager;

public final class HotspotFinishAction implements AdManager.AdFinishedCallback {

    public final HotspotActivity hotspotActivity;

    public HotspotFinishAction(HotspotActivity hotspotActivity) {
        this.hotspotActivity = hotspotActivity;
    }

    @Override // sdk.daily.ads.AdManager.AdFinishedCallback
    public final void onFinished() {
        hotspotActivity.finish();
    }
}
