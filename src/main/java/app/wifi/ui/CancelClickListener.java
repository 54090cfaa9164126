package app.wifi.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import daily.detail.wificonnectionanywhere.MyApplication;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls nativeTempMethod on the adapter, then dismisses the dialog it was given.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final WifiListAdapter owner;
    public final AlertDialog dialog;

    public CancelClickListener(WifiListAdapter adapter, AlertDialog dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String tag = MyApplication.selectedBssid;
        // This throws if MyApplication.instance is still null, before any other step runs.
        Intrinsics.checkNotNull(MyApplication.instance);
        owner.showHelpDialog();
        dialog.dismiss();
    }
}
