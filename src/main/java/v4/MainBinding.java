/*
 * Inflates the home screen layout and resolves its header, network status, feature tiles, offline
 * layout and inline rating block. Unlike the other bindings, the NoInternet and Rating holders
 * receive the whole screen root, not an include, so their ids are searched across all of
 * activity_home.
 */
package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the home screen (layout activity_home). */
public final class MainBinding {
    public final RelativeLayout root;
    public final RelativeLayout rlMain;
    public final ScrollView scrollView;
    public final ImageView ivBanner;
    public final TextView tvConnect;
    public final ImageView ivMenu;
    public final ImageView ivSettings;
    public final RelativeLayout rlGpsRecheck;
    public final TextView tvNetworkName;
    public final TextView tvNetworkType;
    public final LinearLayout llConnectWifi;
    public final LinearLayout llShowPassword;
    public final LinearLayout llGenerateQr;
    public final LinearLayout llGeneratePassword;
    public final LinearLayout llScanQr;
    public final LinearLayout llWifiInfo;
    public final LinearLayout llWifiMap;
    public final LinearLayout llLocation;
    public final LinearLayout llConnectedDevices;
    public final LinearLayout llHotspot;
    public final LinearLayout llWifiAnalysis;
    public final LinearLayout llBandList;
    public final NoInternet layoutNoInternet;
    public final Rating layoutRating;

    /** The offline layout shown instead of the scroll view. */
    public static final class NoInternet {
        public final RelativeLayout rootLayout;

        /**
         * The search covers the entire screen tree, so home_no_internet must be unique in
         * activity_home.
         */
        NoInternet(View root) {
            rootLayout = root.findViewById(R.id.home_no_internet);
        }
    }

    /** The inline rating block (id embeded_layout). */
    public static final class Rating {
        public final LinearLayout root;
        public final ImageView ivOneStar;
        public final ImageView ivTwoStar;
        public final ImageView ivThreeStar;
        public final ImageView ivFourStar;
        public final ImageView ivFiveStar;
        public final Button btnShare;

        /**
         * root here is the screen root, not the rating block. The block itself is found by id, but
         * the stars and share button are searched across the whole screen, so these ids must not
         * appear elsewhere in activity_home, or the first match wins.
         */
        Rating(View root) {
            this.root = root.findViewById(R.id.embeded_layout);
            ivOneStar = root.findViewById(R.id.ivOneStar);
            ivTwoStar = root.findViewById(R.id.ivTwoStar);
            ivThreeStar = root.findViewById(R.id.ivThreeStar);
            ivFourStar = root.findViewById(R.id.ivFourStar);
            ivFiveStar = root.findViewById(R.id.ivFiveStar);
            btnShare = root.findViewById(R.id.btnShare);
        }
    }

    private MainBinding(View root) {
        // The cast requires activity_home's top-level view to be a RelativeLayout; otherwise it
        // throws ClassCastException.
        this.root = (RelativeLayout) root;
        rlMain = root.findViewById(R.id.rlMain);
        scrollView = root.findViewById(R.id.scrollView);
        ivBanner = root.findViewById(R.id.ivBanner);
        tvConnect = root.findViewById(R.id.tvConnect);
        ivMenu = root.findViewById(R.id.ivMenu);
        ivSettings = root.findViewById(R.id.ivSettings);
        rlGpsRecheck = root.findViewById(R.id.rlGpsRecheck);
        tvNetworkName = root.findViewById(R.id.tvNetworkName);
        tvNetworkType = root.findViewById(R.id.tvNetworkType);
        // Each tile is typed LinearLayout, so changing one tile's container type in the layout
        // breaks construction with ClassCastException.
        llConnectWifi = root.findViewById(R.id.llConnectWifi);
        llShowPassword = root.findViewById(R.id.llShowPassword);
        llGenerateQr = root.findViewById(R.id.llGenerateQr);
        llGeneratePassword = root.findViewById(R.id.llGeneratePassword);
        llScanQr = root.findViewById(R.id.llScanQr);
        llWifiInfo = root.findViewById(R.id.llWifiInfo);
        llWifiMap = root.findViewById(R.id.llWifiMap);
        llLocation = root.findViewById(R.id.llLocation);
        llConnectedDevices = root.findViewById(R.id.llConnectedDevices);
        llHotspot = root.findViewById(R.id.llHotspot);
        llWifiAnalysis = root.findViewById(R.id.llWifiAnalysis);
        llBandList = root.findViewById(R.id.llBandList);
        // Both holders get the full root, matching their constructors, which search it directly.
        layoutNoInternet = new NoInternet(root);
        layoutRating = new Rating(root);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // The tree is built with no parent. The caller sets root as content.
        return new MainBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
