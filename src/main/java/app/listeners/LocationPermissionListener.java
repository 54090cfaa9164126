/*
 * Grant button for the location dialog on the Wi-Fi connect screen: it asks the system for fine
 * and coarse location, then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionListener implements View.OnClickListener {
    public final ConnectWifiActivity activity;
    public final Dialog dialog;

    public LocationPermissionListener(ConnectWifiActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        ConnectWifiActivity activity = this.activity;
        // Both permissions go in one request with code 1001. The answer arrives in the activity's
        // onRequestPermissionsResult with that code.
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                1001);
        // Dismissed right after the request call, which returns at once without waiting for the
        // user's answer.
        dialog.dismiss();
    }
}
