/*
 * Home screen tile handler that launches WifiBandListActivity with an explicit Intent. It neither
 * counts the click nor sets selectedAction before launching.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;

public final class HomeBandListTileListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeBandListTileListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens WifiBandListActivity on top of home; home is not finished.
        this.activity.startActivity(new Intent(this.activity, WifiBandListActivity.class));
    }
}
