/*
 * Inflates the camera-settings layout without a parent and exposes its root and two buttons; the
 * private constructor leaves inflate as the only way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import daily.detail.wificonnectionanywhere.R;

/** Views of the "camera denied, open settings" dialog (layout dialog_home_camera_settings). */
public final class CameraPermissionDialogBinding {
    public final RelativeLayout root;
    public final Button btnOpenSettings;
    public final Button btnClose;

    private CameraPermissionDialogBinding(View root) {
        this.root = (RelativeLayout) root;
        // Both buttons are looked up by id under the root; an id missing from the layout leaves
        // its field null instead of failing here.
        btnOpenSettings = root.findViewById(R.id.btnOpenSettings);
        btnClose = root.findViewById(R.id.btnClose);
    }

    public static CameraPermissionDialogBinding inflate(LayoutInflater inflater) {
        return new CameraPermissionDialogBinding(inflater.inflate(R.layout.dialog_home_camera_settings, null, false));
    }
}
