/*
 * Inflates the Connect Wi-Fi layout and resolves its views once. These are two ad frames, the top
 * bar include, the network RecyclerView, three LinearLayout panels and the connected-network
 * status controls. Each field is typed to match its view. If an id resolves to a view of another
 * type, assigning it throws ClassCastException in the constructor.
 */
package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the Connect Wi-Fi screen (layout activity_connect_wifi). */
public final class ConnectWifiBinding {
    public final View root;
    public final FrameLayout nativeAd;
    public final FrameLayout nativeFb;
    public final Header tvHeaderSettings;
    public final RecyclerView rvConnectWifi;
    public final LinearLayout layoutWifiList;
    public final LinearLayout layoutPermission;
    public final LinearLayout layoutNoWifi;
    public final TextView tvAction;
    public final Button btnWifi;
    public final TextView tvConnetedWifiName;
    public final ProgressBar progressBar;
    public final TextView btnChangePw;


    /** The top bar include (include_bar) under this screen's names. */
    public static final class Header {
        public final View root;
        public final TextView tvTitle;
        public final ImageView ivBack;

        /**
         * The search runs within the include root, so the shared bar ids resolve to this screen's
         * bar. startButton is exposed as ivBack.
         */
        Header(View root) {
            this.root = root;
            tvTitle = root.findViewById(R.id.titleText);
            ivBack = root.findViewById(R.id.startButton);
        }
    }

    private ConnectWifiBinding(View root) {
        this.root = root;
        nativeAd = root.findViewById(R.id.nativeAd);
        nativeFb = root.findViewById(R.id.nativeFb);
        // The bar include is found by tvHeaderSettings. If it is missing, Header throws
        // NullPointerException on its first lookup.
        tvHeaderSettings = new Header(root.findViewById(R.id.tvHeaderSettings));
        rvConnectWifi = root.findViewById(R.id.rvConnectWifi);
        layoutWifiList = root.findViewById(R.id.layoutWifiList);
        layoutPermission = root.findViewById(R.id.layoutPermission);
        layoutNoWifi = root.findViewById(R.id.layoutNoWifi);
        tvAction = root.findViewById(R.id.tvAction);
        btnWifi = root.findViewById(R.id.btnWifi);
        tvConnetedWifiName = root.findViewById(R.id.tvConnetedWifiName);
        progressBar = root.findViewById(R.id.progressBar);
        btnChangePw = root.findViewById(R.id.btnChangePw);
    }

    public static ConnectWifiBinding inflate(LayoutInflater inflater) {
        // The tree comes back unattached, with no parent. The caller owns attaching root, for
        // example as the activity content.
        return new ConnectWifiBinding(inflater.inflate(R.layout.activity_connect_wifi, null, false));
    }
}
