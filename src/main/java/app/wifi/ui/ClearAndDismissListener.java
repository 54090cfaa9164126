package app.wifi.ui;

import android.app.Dialog;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

/**
 * Dismisses the dialog it was given; no other state is cleared here.
 */
public final class ClearAndDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ClearAndDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String str = MyApplication.selectedBssid;
        MyApplication ctx = MyApplication.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(ctx);
        dialog.dismiss();
    }
}
