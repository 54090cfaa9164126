/*
 * Click handler that finishes the hotspot time limit activity, closing that screen, with no other
 * work.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.HotspotTimeLimitActivity;

public final class FinishTimeLimitClickListener implements View.OnClickListener {
    public final HotspotTimeLimitActivity activity;
    public FinishTimeLimitClickListener(HotspotTimeLimitActivity hotspotTimeLimitActivity) {
        this.activity = hotspotTimeLimitActivity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
