package devices;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.IncludedLayoutBinding;
import v4.IncludeBarBinding;

/**
 * Views of the Connected devices screen (layout activity_connected_devices), found by
 * ConnectedDevicesActivity.onCreate.
 */
public final class ConnectedDevicesBinding {
    public final RelativeLayout root;
    public final FrameLayout a;
    /** The offline include. */
    public final IncludedLayoutBinding b;
    public final FrameLayout c;
    /** The list panel. */
    public final LinearLayout d;
    /** The banner container. */
    public final FrameLayout e;
    public final ProgressBar f;
    public final RecyclerView g;
    /** The content shown while online. */
    public final RelativeLayout h;
    public final IncludeBarBinding i;
    /** The status / device count line. */
    public final TextView j;
    /** The network name. */
    public final TextView k;

    public ConnectedDevicesBinding(RelativeLayout root, FrameLayout a, IncludedLayoutBinding b, FrameLayout c,
            LinearLayout d, FrameLayout e, ProgressBar f, RecyclerView g, RelativeLayout h, IncludeBarBinding i,
            TextView j, TextView k) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
