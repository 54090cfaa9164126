/*
 * Allow-button handler for a location dialog. It asks the host MainActivity to request location
 * permission, then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDialogAllowListener implements View.OnClickListener {
    public final MainActivity host;
    public final Dialog dialog;

    public LocationDialogAllowListener(MainActivity mainActivity, Dialog dialog) {
        this.host = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        // The request is started before dismiss, so the dialog is closed in the same click
        // whatever the request does next.
        this.host.requestLocationPermission(false);
        this.dialog.dismiss();
    }
}
