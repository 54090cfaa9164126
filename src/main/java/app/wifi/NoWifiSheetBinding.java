package app.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the no-Wi-Fi sheet (layout sheet_no_wifi): a root, b NO, c YES, d message. */
public final class NoWifiSheetBinding {
    public final View a;
    public final Button b;
    public final Button c;
    public final TextView d;

    private NoWifiSheetBinding(View root) {
        a = root;
        b = root.findViewById(R.id.sheetNoButton);
        c = root.findViewById(R.id.sheetYesButton);
        d = root.findViewById(R.id.sheetMessage);
    }

    public static NoWifiSheetBinding a(LayoutInflater inflater) {
        return new NoWifiSheetBinding(inflater.inflate(R.layout.sheet_no_wifi, null, false));
    }
}
