package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

/** The shared "no internet" include (layout include_offline); its root is the offline layout. */
public final class OfflineLayoutBinding {
    public final RelativeLayout root;
    public final RelativeLayout offlineLayout;

    private OfflineLayoutBinding(RelativeLayout root) {
        this.root = root;
        this.offlineLayout = root;
    }

    public static OfflineLayoutBinding bind(View root) {
        return new OfflineLayoutBinding((RelativeLayout) root);
    }
}
