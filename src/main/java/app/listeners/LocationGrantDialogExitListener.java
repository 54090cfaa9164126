/*
 * Exit button handler that closes a location grant dialog after the application instance null
 * check.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

import kotlin.jvm.internal.Intrinsics;

public final class LocationGrantDialogExitListener implements View.OnClickListener {
    public final Dialog dialog;

    public LocationGrantDialogExitListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // If MyApplication.instance is null, this throws before dismiss and leaves the dialog
        // showing.
        Intrinsics.checkNotNull(MyApplication.instance);
        dialog.dismiss();
    }
}
