/*
 * Connected-devices tile handler on the home screen: it records the click, sets action 9 on the
 * home activity and opens the selected screen, with no permission step.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeConnectedDevicesTileListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeConnectedDevicesTileListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        MyApplication.registerClick();
        HomeActivity activity = this.activity;
        // The action is set before openSelectedScreen is called, the same order the other home
        // tiles follow with 8, 10 and 11.
        activity.selectedAction = 9;
        Intrinsics.checkNotNull(MyApplication.instance);
        activity.openSelectedScreen();
    }
}
