/*
 * Cancel button for a location dialog: it checks that the application instance exists, then
 * dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public LocationDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null instance throws NullPointerException here, and the dialog stays open.
        Intrinsics.checkNotNull(MyApplication.instance);
        dialog.dismiss();
    }
}
