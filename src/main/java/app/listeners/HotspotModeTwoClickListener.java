/*
 * Assigns setup step 2 on the hotspot activity and then invokes runSetupStep. The assignment comes
 * first, so the call sees step 2.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;

public final class HotspotModeTwoClickListener implements View.OnClickListener {
    public final HotspotActivity activity;

    public HotspotModeTwoClickListener(HotspotActivity hotspotActivity) {
        this.activity = hotspotActivity;
    }

    @Override
    public void onClick(View v) {
        MyApplication.requireInstance();
        HotspotActivity activityInstance = activity;

        activityInstance.setupStep = 2;
        activityInstance.runSetupStep();
    }
}
