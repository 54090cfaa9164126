package app.wifi.ui;

import android.view.View;

import androidx.appcompat.app.b_2;

import daily.detail.wificonnectionanywhere.MyApplication;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls nativeTempMethod on the adapter, then dismisses the dialog it was given.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final WifiListAdapter owner;
    public final b_2 dialog;

    public CancelClickListener(WifiListAdapter adapter, b_2 dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String tag = MyApplication.tempTag;
        // This throws if MyApplication.instance is still null, before any other step runs.
        Intrinsics.checkNotNull(MyApplication.instance);
        owner.nativeTempMethod();
        dialog.dismiss();
    }
}
