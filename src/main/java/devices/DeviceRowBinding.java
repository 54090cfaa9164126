package devices;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of one device row (layout item_connected_device), found by DeviceAdapter. */
public final class DeviceRowBinding {
    public final LinearLayout root;
    /** The remove button. */
    public final RelativeLayout removeButton;
    /** The "ad" badge on the remove button. */
    public final TextView adBadge;
    /** The device's IP address. */
    public final TextView ipText;

    public DeviceRowBinding(LinearLayout root, RelativeLayout removeButton, TextView adBadge, TextView ipText) {
        this.root = root;
        this.removeButton = removeButton;
        this.adBadge = adBadge;
        this.ipText = ipText;
    }
}
