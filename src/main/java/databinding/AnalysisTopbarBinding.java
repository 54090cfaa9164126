/*
 * Pairs the analysis screen's top bar with its back icon; both are passed in by the caller and
 * kept unchanged.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/** The top bar (R.id.topbar) of activity_wifi_analysis. */
public final class AnalysisTopbarBinding {
    public final RelativeLayout root;
    public final ImageView backIcon;

    public AnalysisTopbarBinding(RelativeLayout root, ImageView backIcon) {
        this.root = root;
        this.backIcon = backIcon;
    }
}
