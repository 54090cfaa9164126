package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;

/**
 * The permission layout's action: asks for fine and coarse location under request code 1001, which
 * ConnectWifiActivity.onRequestPermissionsResult answers.
 */
public final class LocationRequestListener implements View.OnClickListener {
    public final ConnectWifiActivity activity;

    public LocationRequestListener(ConnectWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                1001);
    }
}
