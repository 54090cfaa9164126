/*
 * Click handler that copies the chosen network's SSID, BSSID, level and frequency into static
 * fields on MyApplication, sets showSelectedNetwork, starts WifiInfoActivity from the adapter's
 * context and then closes the dialog. The intent carries no extras, so these values reach the next
 * screen only through those static fields.
 */
package app.wifi.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity;

import model.WifiNetwork;

public final class WifiInfoClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final WifiNetwork wifiInfo;
    public final WifiListAdapter adapter;

    public WifiInfoClickListener(WifiListAdapter a, WifiNetwork b, AlertDialog alertDialog) {
        this.adapter = a;
        this.wifiInfo = b;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        WifiNetwork wifiData = this.wifiInfo;
        String name = wifiData.ssid;
        // A null ssid throws here before any static field is written, whereas a null bssid throws
        // after selectedSsid has already been set.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        // ssid goes to selectedSsid and bssid to selectedBssid.
        MyApplication.selectedSsid = name;
        String bssid = wifiData.bssid;
        Intrinsics.checkNotNullParameter(bssid, "<set-?>");
        MyApplication.selectedBssid = bssid;
        MyApplication.selectedLevel = wifiData.level;
        MyApplication.selectedFrequency = wifiData.frequency;
        MyApplication.showSelectedNetwork = true;
        WifiListAdapter adapter1 = this.adapter;
        Context context = adapter1.context;
        // The activity is started from the adapter's context, not the dialog's.
        context.startActivity(new Intent(adapter1.context, WifiInfoActivity.class));
        AlertDialog alertDialog = this.dialog;
        // The dialog is dismissed only after the start request has been made.
        alertDialog.dismiss();
    }
}
