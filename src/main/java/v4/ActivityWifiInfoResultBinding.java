/*
 * Inflates the Wi-Fi details layout and resolves every view by id once. The shared top bar and the
 * offline include go into nested holders whose field names fit this screen. inflate returns a new,
 * unattached tree, so the caller must set root as content itself.
 */
package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the Wi-Fi details screen (layout activity_wifi_info_result). */
public final class ActivityWifiInfoResultBinding {
    public final View root;
    public final Header header;
    public final TextView ssid;
    public final TextView bssid;
    public final TextView ipText;
    public final TextView securityText;
    public final TextView frequency;
    public final TextView signalValue;
    public final TextView signalLabel;
    public final TextView signalQuality;
    public final View frequencyRow;
    public final View bandRow;
    public final View speedRow;
    public final View hostRow;
    public final ImageView connectedIcon;
    public final TextView connectedText;
    public final Offline offlineLayout;


    /** The top bar include (include_bar) under this screen's names. */
    public static final class Header {
        public final View root;
        public final TextView headerSsid;
        public final ImageView backButton;

        /**
         * The lookups run inside the include's own root, so ids shared with other screens' bars
         * resolve only to this bar. startButton is exposed as backButton here.
         */
        Header(View root) {
            this.root = root;
            headerSsid = root.findViewById(R.id.titleText);
            backButton = root.findViewById(R.id.startButton);
        }
    }

    /** The offline include (include_offline) under this screen's name. */
    public static final class Offline {
        public final RelativeLayout offlineContent;

        Offline(View root) {
            // The include's own root is taken as the offline layout by a cast, not a lookup. If it
            // is not a RelativeLayout, construction throws ClassCastException.
            offlineContent = (RelativeLayout) root;
        }
    }

    private ActivityWifiInfoResultBinding(View root) {
        this.root = root;
        // R.id.header must exist in the layout. If the lookup returned null, Header's findViewById
        // calls would throw NullPointerException and the binding would fail to build.
        header = new Header(root.findViewById(R.id.header));
        ssid = root.findViewById(R.id.ssid);
        bssid = root.findViewById(R.id.bssid);
        ipText = root.findViewById(R.id.ipText);
        securityText = root.findViewById(R.id.securityText);
        frequency = root.findViewById(R.id.frequency);
        signalValue = root.findViewById(R.id.signalValue);
        signalLabel = root.findViewById(R.id.signalLabel);
        signalQuality = root.findViewById(R.id.signalQuality);
        frequencyRow = root.findViewById(R.id.frequencyRow);
        bandRow = root.findViewById(R.id.bandRow);
        speedRow = root.findViewById(R.id.speedRow);
        hostRow = root.findViewById(R.id.hostRow);
        connectedIcon = root.findViewById(R.id.connectedIcon);
        connectedText = root.findViewById(R.id.connectedText);
        // A missing offlineLayout id fails quietly instead: casting null succeeds, which leaves
        // offlineContent null.
        offlineLayout = new Offline(root.findViewById(R.id.offlineLayout));
    }

    public static ActivityWifiInfoResultBinding inflate(LayoutInflater inflater) {
        return new ActivityWifiInfoResultBinding(inflater.inflate(R.layout.activity_wifi_info_result, null, false));
    }
}
