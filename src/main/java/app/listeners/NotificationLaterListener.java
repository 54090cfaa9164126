/*
 * Later button of the notification dialog: it only dismisses the dialog and leaves the activity's
 * notificationPending flag as it was.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class NotificationLaterListener implements View.OnClickListener {
    public final Dialog dialog;

    public NotificationLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
