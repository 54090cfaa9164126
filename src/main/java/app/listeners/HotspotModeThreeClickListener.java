/*
 * On click, writes 3 to the activity's setupStep before calling runSetupStep, so that call begins
 * with step 3 stored.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;

public final class HotspotModeThreeClickListener implements View.OnClickListener {
    public final HotspotActivity activity;

    public HotspotModeThreeClickListener(HotspotActivity hotspotActivity) {
        this.activity = hotspotActivity;
    }

    @Override
    public void onClick(View v) {
        MyApplication.requireInstance();
        HotspotActivity activityInstance = activity;

        activityInstance.setupStep = 3;
        activityInstance.runSetupStep();
    }
}
