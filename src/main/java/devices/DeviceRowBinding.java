package devices;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of one device row (layout item_connected_device), found by DeviceAdapter. */
public final class DeviceRowBinding {
    public final LinearLayout d;
    /** The remove button. */
    public final RelativeLayout e;
    /** The "ad" badge on the remove button. */
    public final TextView f;
    /** The device's IP address. */
    public final TextView g;

    public DeviceRowBinding(LinearLayout d, RelativeLayout e, TextView f, TextView g) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
