/*
 * Shows a short toast with a string resource taken from the hotspot activity each time the bound
 * view is clicked.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.activity.HotspotActivity;

public final class ToastClickListener implements View.OnClickListener {
    public final HotspotActivity activity;
    public ToastClickListener(HotspotActivity hotspotActivity) {
        this.activity = hotspotActivity;
    }

    @Override
    public void onClick(View v) {
        // The text is fetched through the activity by resource id on every click, and is shown
        // with Toast.LENGTH_SHORT.
        Toast.makeText(activity, activity.getString(2131820612), Toast.LENGTH_SHORT).show();
    }

}
