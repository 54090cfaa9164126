/*
 * Holds the Connected devices screen's views as final fields, each supplied by whoever found them;
 * the constructor only stores them. Two members are nested bindings, the offline include and the
 * top bar, so their own views are reached through those objects rather than directly.
 */
package devices;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.OfflineLayoutBinding;
import v4.IncludeBarBinding;

/**
 * Views of the Connected devices screen (layout activity_connected_devices), found by
 * ConnectedDevicesActivity.onCreate.
 */
public final class ConnectedDevicesBinding {
    public final RelativeLayout root;
    public final FrameLayout frameLayout;
    /** The offline include. */
    public final OfflineLayoutBinding devicesOfflineInclude;
    public final FrameLayout devicesListFrame;
    /** The list panel. */
    public final LinearLayout devicesListLayout;
    /** The banner container. */
    public final FrameLayout nativeAdContainer;
    public final ProgressBar progressBar;
    public final RecyclerView rvDevices;
    /** The content shown while online. */
    public final RelativeLayout devicesContent;
    public final IncludeBarBinding includeBar;
    /** The status / device count line. */
    public final TextView tvDevicesCount;
    /** The network name. */
    public final TextView tvSsidName;

    /**
     * Twelve parameters include three FrameLayouts and two RelativeLayouts, so the argument order
     * must match the field order exactly. A swap between same-typed arguments compiles silently
     * and wires the wrong view, for example nativeAdContainer landing in devicesListFrame.
     */
    public ConnectedDevicesBinding(RelativeLayout root, FrameLayout frameLayout,
            OfflineLayoutBinding devicesOfflineInclude, FrameLayout devicesListFrame,
            LinearLayout devicesListLayout, FrameLayout nativeAdContainer, ProgressBar progressBar,
            RecyclerView rvDevices, RelativeLayout devicesContent, IncludeBarBinding includeBar,
            TextView tvDevicesCount, TextView tvSsidName) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.devicesOfflineInclude = devicesOfflineInclude;
        this.devicesListFrame = devicesListFrame;
        this.devicesListLayout = devicesListLayout;
        this.nativeAdContainer = nativeAdContainer;
        this.progressBar = progressBar;
        this.rvDevices = rvDevices;
        this.devicesContent = devicesContent;
        this.includeBar = includeBar;
        this.tvDevicesCount = tvDevicesCount;
        this.tvSsidName = tvSsidName;
    }
}
