package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Home mode button for ad type 7. It goes through the location permission check instead of
 * openSelectedScreen.
 */
public final class HomeWifiMapTileListener implements View.OnClickListener {
    public final HomeActivity home;

    public HomeWifiMapTileListener(HomeActivity homeActivity) {
        this.home = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        // The click is registered before selectedAction changes.
        MyApplication.registerClick();
        HomeActivity homeActivity = this.home;
        homeActivity.selectedAction = 7;
        Intrinsics.checkNotNull(MyApplication.instance);
        // selectedAction is already 7 when the permission check runs.
        homeActivity.checkLocationPermission();
    }
}
