/*
 * Location tile handler on the home screen: it records the click, sets action 8, then either
 * starts a location request or opens the selected screen.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeLocationTileListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeLocationTileListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        MyApplication.registerClick();
        HomeActivity activity = this.activity;
        activity.selectedAction = 8;
        Intrinsics.checkNotNull(MyApplication.instance);
        // shouldRequestLocation chooses the branch. When it is true, only the request starts here
        // and openSelectedScreen is not called.
        if (activity.shouldRequestLocation()) {
            activity.requestLocation();
        } else {
            activity.openSelectedScreen();
        }
    }
}
