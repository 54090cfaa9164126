/*
 * Inflates the location-permission dialog layout and looks up its grant and exit buttons once, so
 * callers attach root to a dialog and wire clicks through the two fields.
 */
package t;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import daily.detail.wificonnectionanywhere.R;

/** Views of the location-permission dialog (layout dialog_location_permission). */
public final class PermissionDialogBinding {
    public final View root;
    public final Button btnGrant;
    public final Button btnExit;

    private PermissionDialogBinding(View root) {
        this.root = root;
        btnGrant = root.findViewById(R.id.btnGrant);
        btnExit = root.findViewById(R.id.btnExit);
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes take effect only once a caller
        // attaches it.
        return new PermissionDialogBinding(inflater.inflate(R.layout.dialog_location_permission, null, false));
    }
}
