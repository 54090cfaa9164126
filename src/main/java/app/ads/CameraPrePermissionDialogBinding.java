/*
 * Inflates the camera pre-permission layout without a parent and keeps its root and two buttons,
 * so a caller can set the root as a dialog's content and wire the buttons.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import daily.detail.wificonnectionanywhere.R;

/** Views of the camera pre-permission dialog (layout dialog_home_camera_pre). */
public final class CameraPrePermissionDialogBinding {
    public final RelativeLayout root;
    public final Button allowButton;
    public final Button cancelButton;

    private CameraPrePermissionDialogBinding(View root) {
        // The cast assumes the layout's root is a RelativeLayout; any other root type throws
        // ClassCastException here.
        this.root = (RelativeLayout) root;
        allowButton = root.findViewById(R.id.allowButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    public static CameraPrePermissionDialogBinding inflate(LayoutInflater inflater) {
        return new CameraPrePermissionDialogBinding(inflater.inflate(R.layout.dialog_home_camera_pre, null, false));
    }
}
