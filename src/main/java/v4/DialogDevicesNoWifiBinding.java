/*
 * Inflates the Connected devices "no Wi-Fi" dialog layout and looks up its settings and exit
 * buttons for the caller to wire.
 */
package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import daily.detail.wificonnectionanywhere.R;

/** Views of the "no Wi-Fi" dialog of the Connected devices screen (layout dialog_devices_no_wifi). */
public final class DialogDevicesNoWifiBinding {
    public final View root;
    public final Button settingsButton;
    public final Button exitButton;

    private DialogDevicesNoWifiBinding(View root) {
        this.root = root;
        settingsButton = root.findViewById(R.id.settingsButton);
        exitButton = root.findViewById(R.id.exitButton);
    }

    public static DialogDevicesNoWifiBinding inflate(LayoutInflater inflater) {
        // The tree is built without a parent, so the dialog that shows root supplies its layout
        // params.
        return new DialogDevicesNoWifiBinding(inflater.inflate(R.layout.dialog_devices_no_wifi, null, false));
    }
}
