/*
 * Inflates the Wi-Fi map layout and resolves the top bar, network list and count, progress bar,
 * two enable buttons, legend controls, map area and offline include. The top bar and offline
 * include are wrapped in nested holders named for this screen.
 */
package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the Wi-Fi map screen (layout activity_map). */
public final class MapBinding {
    public final View root;
    public final Toolbar toolbar;
    public final RecyclerView rvWifiList;
    public final TextView tvWifiCount;
    public final ProgressBar progressBar;
    public final Button btnEnableWifi;
    public final Button btnEnableLocation;
    /** The legend toggle. */
    public final ImageView ivMapToggle;
    public final LinearLayout legendLayout;
    public final View mapLayout;
    public final Offline noInternetLayout;


    /** The top bar include (include_bar) under this screen's names. */
    public static final class Toolbar {
        public final View root;
        public final TextView tvTitle;
        public final ImageView actionButton;

        /**
         * Lookups are limited to the include root. Its startButton is exposed as actionButton.
         */
        Toolbar(View root) {
            this.root = root;
            tvTitle = root.findViewById(R.id.titleText);
            actionButton = root.findViewById(R.id.startButton);
        }
    }

    /** The offline include (include_offline) under this screen's name. */
    public static final class Offline {
        public final RelativeLayout container;

        Offline(View root) {
            // The include's root is itself the offline container, taken by cast. A
            // non-RelativeLayout root throws ClassCastException, while a missing id gives a null
            // container.
            container = (RelativeLayout) root;
        }
    }

    private MapBinding(View root) {
        this.root = root;
        // A missing toolbar id fails here: Toolbar's first lookup on null throws
        // NullPointerException.
        toolbar = new Toolbar(root.findViewById(R.id.toolbar));
        rvWifiList = root.findViewById(R.id.rvWifiList);
        tvWifiCount = root.findViewById(R.id.tvWifiCount);
        progressBar = root.findViewById(R.id.progressBar);
        btnEnableWifi = root.findViewById(R.id.btnEnableWifi);
        btnEnableLocation = root.findViewById(R.id.btnEnableLocation);
        ivMapToggle = root.findViewById(R.id.ivMapToggle);
        // legendLayout must be a LinearLayout, or assignment throws ClassCastException.
        legendLayout = root.findViewById(R.id.legendLayout);
        mapLayout = root.findViewById(R.id.mapLayout);
        noInternetLayout = new Offline(root.findViewById(R.id.noInternetLayout));
    }

    public static MapBinding inflate(LayoutInflater inflater) {
        // The result is unattached with no parent, so root must be installed by the caller.
        return new MapBinding(inflater.inflate(R.layout.activity_map, null, false));
    }
}
