/*
 * Toggles the map screen's legend on each tap by flipping the activity's isFirstScan flag and
 * swapping the toggle icon.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.MapActivity;
import v4.MapBinding;

public final class MapToggleListener implements View.OnClickListener {
    public final MapActivity activity;

    public MapToggleListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        MapActivity mapActivity = activity;

        // isFirstScan serves as the legend state here. When it is true, the legend visibility and
        // icon are set one way; when false, the other way. Two taps therefore return the screen to
        // where it started.
        if (mapActivity.isFirstScan) {
            MapBinding mapBinding = mapActivity.binding;
            mapBinding.legendLayout.setVisibility(8);
            MapBinding mapBinding2 = mapActivity.binding;
            mapBinding2.ivMapToggle.setImageResource(R.drawable.ic_hide_legend);
        } else {
            MapBinding mapBinding3 = mapActivity.binding;
            mapBinding3.legendLayout.setVisibility(0);
            MapBinding mapBinding4 = mapActivity.binding;
            mapBinding4.ivMapToggle.setImageResource(R.drawable.ic_legend);
        }
        mapActivity.isFirstScan = !mapActivity.isFirstScan;
    }
}
