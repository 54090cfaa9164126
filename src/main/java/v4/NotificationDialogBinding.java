/*
 * Inflates the notification-permission dialog layout and finds its allow and dismiss buttons for
 * the caller to wire.
 */
package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import daily.detail.wificonnectionanywhere.R;

/** Views of the notification-permission dialog (layout dialog_notification_permission). */
public final class NotificationDialogBinding {
    public final View root;
    public final Button allowButton;
    public final Button dismissButton;

    private NotificationDialogBinding(View root) {
        this.root = root;
        this.allowButton = root.findViewById(R.id.allowButton);
        this.dismissButton = root.findViewById(R.id.dismissButton);
    }

    public static NotificationDialogBinding inflate(LayoutInflater inflater) {
        // Without a parent, root carries no layout params until the dialog that shows it attaches
        // it.
        return new NotificationDialogBinding(inflater.inflate(R.layout.dialog_notification_permission, null, false));
    }
}
