/*
 * Stores setup step 1 on HotspotActivity and then calls runSetupStep. The order makes the field
 * hold 1 when that call starts.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;

public final class HotspotModeOneClickListener implements View.OnClickListener {
    public final HotspotActivity activity;

    public HotspotModeOneClickListener(HotspotActivity hotspotActivity) {
        this.activity = hotspotActivity;
    }

    @Override
    public void onClick(View v) {
        MyApplication.requireInstance();
        HotspotActivity activityInstance = activity;

        activityInstance.setupStep = 1;
        activityInstance.runSetupStep();
    }
}
