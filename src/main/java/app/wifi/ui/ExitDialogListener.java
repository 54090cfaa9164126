package app.wifi.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import daily.detail.wificonnectionanywhere.MyApplication;

/**
 * Closes the given alert dialog when clicked; nothing else changes.
 */
public final class ExitDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ExitDialogListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        String str = MyApplication.selectedBssid;
        MyApplication ctx = MyApplication.instance;
        Intrinsics.checkNotNull(ctx);
        AlertDialog alertDialog = dialog;
        alertDialog.dismiss();
    }
}
