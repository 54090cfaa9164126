/*
 * Inflates dialog_welcome_location with no parent and keeps its RelativeLayout root plus the allow
 * and cancel buttons; the public constructor also accepts views directly.
 */
package bindings;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import daily.detail.wificonnectionanywhere.R;

/** View binding of R.layout.dialog_welcome_location, the location-permission dialog of the welcome screen. */
public final class PermissionDialogViews {
    public final RelativeLayout root;
    public final Button confirmButton;
    public final Button cancelButton;

    public PermissionDialogViews(RelativeLayout root, Button confirmButton, Button cancelButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static PermissionDialogViews inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.dialog_welcome_location, null, false);
        // The constructor's order is root, allow, cancel, so swapping these two lookups would wire
        // the buttons backwards.
        return new PermissionDialogViews(root, root.findViewById(R.id.welcome_location_allow),
                root.findViewById(R.id.welcome_location_cancel));
    }
}
