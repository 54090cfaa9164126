package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Home mode button that selects ad type 6.
 */
public final class HomeWifiInfoTileListener implements View.OnClickListener {
    public final HomeActivity home;

    public HomeWifiInfoTileListener(HomeActivity homeActivity) {
        this.home = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        // The click is registered before selectedAction changes.
        MyApplication.registerClick();
        HomeActivity homeActivity = this.home;
        // openSelectedScreen runs after selectedAction is set, so it sees the value 6.
        homeActivity.selectedAction = 6;
        Intrinsics.checkNotNull(MyApplication.instance);
        homeActivity.openSelectedScreen();
    }
}
