/*
 * Wi-Fi analysis tile handler: it records the click, sets action 11 and opens the selected screen,
 * with no permission step.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeWifiAnalysisTileListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeWifiAnalysisTileListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The application instance is checked before registerClick and again before opening; each
        // check throws NullPointerException if it is missing.
        Intrinsics.checkNotNull(MyApplication.instance);
        MyApplication.registerClick();
        HomeActivity activity = this.activity;
        activity.selectedAction = 11;
        Intrinsics.checkNotNull(MyApplication.instance);
        activity.openSelectedScreen();
    }
}
