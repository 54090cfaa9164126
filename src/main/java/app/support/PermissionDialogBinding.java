/*
 * Inflates the dialog_home_location_permission layout with no parent and keeps its root and both
 * buttons, each found once by id, for the caller to wire up.
 */
package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import daily.detail.wificonnectionanywhere.R;

/** Views of the location pre-permission dialog (layout dialog_home_location_permission). */
public final class PermissionDialogBinding {
    public final RelativeLayout rootLayout;
    public final Button btnPositive;
    public final Button btnNegative;

    private PermissionDialogBinding(View root) {
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        rootLayout = (RelativeLayout) root;
        btnPositive = root.findViewById(R.id.btnPositive);
        btnNegative = root.findViewById(R.id.btnNegative);
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        return new PermissionDialogBinding(inflater.inflate(R.layout.dialog_home_location_permission, null, false));
    }
}
