/*
 * Refresh button handler for the hotspot screen. It counts the click with the application, then
 * rewinds the screen's setup sequence to step 6 and runs that step.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HotspotRefreshClickListener implements View.OnClickListener {

    public final HotspotActivity hotspotActivity;

    public HotspotRefreshClickListener(HotspotActivity hotspotActivity) {
        this.hotspotActivity = hotspotActivity;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNull(MyApplication.instance);
        MyApplication.registerClick();

        // The step must be set before runSetupStep is called, because that method acts on the
        // current value.
        hotspotActivity.setupStep = 6;
        hotspotActivity.runSetupStep();
    }
}
