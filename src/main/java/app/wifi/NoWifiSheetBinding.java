/*
 * Inflates the sheet_no_wifi layout without a parent and keeps its root, the yes and no buttons
 * and the message text, each found once by id.
 */
package app.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the no-Wi-Fi sheet (layout sheet_no_wifi). */
public final class NoWifiSheetBinding {
    public final View root;
    public final Button noButton;
    public final Button yesButton;
    public final TextView message;

    private NoWifiSheetBinding(View root) {
        this.root = root;
        // A missing id leaves the field null, and nothing here checks it.
        noButton = root.findViewById(R.id.sheetNoButton);
        yesButton = root.findViewById(R.id.sheetYesButton);
        message = root.findViewById(R.id.sheetMessage);
    }

    public static NoWifiSheetBinding inflate(LayoutInflater inflater) {
        return new NoWifiSheetBinding(inflater.inflate(R.layout.sheet_no_wifi, null, false));
    }
}
