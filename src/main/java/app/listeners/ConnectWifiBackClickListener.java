/*
 * Back-button handler for the Wi-Fi connect screen that hands all navigation to the activity's
 * goBack.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectWifiBackClickListener implements View.OnClickListener {
    public final ConnectWifiActivity activity;

    public ConnectWifiBackClickListener(ConnectWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Throws NullPointerException if the application instance is not set, before any
        // navigation happens.
        Intrinsics.checkNotNull(MyApplication.instance);
        activity.goBack();
    }
}
