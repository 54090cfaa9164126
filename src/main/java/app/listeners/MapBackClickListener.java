/*
 * Routes a click on the map screen's back control to the activity. The listener holds only that
 * activity reference and runs no checks of its own.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.MapActivity;

public final class MapBackClickListener implements View.OnClickListener {
    public final MapActivity activity;

    public MapBackClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        // The click is handled by MapActivity.onBackPressedHook.
        activity.onBackPressedHook();
    }
}
