/*
 * Sets hotspot setup step 4 on the activity, then calls runSetupStep. The field is assigned first,
 * so the call starts with setupStep already at 4.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;

public final class HotspotModeFourClickListener implements View.OnClickListener {
    public final HotspotActivity activity;
    public HotspotModeFourClickListener(HotspotActivity hotspotActivity) {
        this.activity = hotspotActivity;
    }

    @Override
    public void onClick(View v) {
        MyApplication.requireInstance();
        HotspotActivity hotspotActivity = activity;

        hotspotActivity.setupStep = 4;
        hotspotActivity.runSetupStep();
    }

}
