package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

/** The shared "no internet" include (layout include_offline); its root is the offline layout. */
public final class IncludedLayoutBinding {
    public final RelativeLayout root;
    public final RelativeLayout offlineLayout;

    private IncludedLayoutBinding(RelativeLayout root) {
        this.root = root;
        this.offlineLayout = root;
    }

    public static IncludedLayoutBinding bind(View root) {
        return new IncludedLayoutBinding((RelativeLayout) root);
    }
}
