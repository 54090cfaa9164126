/*
 * Click handler that dismisses the AlertDialog it was built with, then checks that the application
 * instance exists.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogCloseClickListener(androidx.appcompat.app.AlertDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The check runs after dismiss, so a missing instance throws with the dialog already
        // closed.
        Intrinsics.checkNotNull(MyApplication.instance);
    }
}
