package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_wifi_band_list (WifiBandListActivity), under the names its caller uses: d the
 * list, e the button that opens the chart, f the band label that cycles the band.
 */
public final class BandListBinding {
    public final ConstraintLayout root;
    public final RecyclerView d;
    public final TextView e;
    public final TextView f;

    public BandListBinding(ConstraintLayout root, RecyclerView d, TextView e, TextView f) {
        this.root = root;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
