package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_wifi_band_list (WifiBandListActivity). */
public final class BandListBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    /** Opens the chart. */
    public final TextView chartButton;
    /** The band label; a tap moves on to the next band. */
    public final TextView bandLabel;

    public BandListBinding(ConstraintLayout root, RecyclerView list, TextView chartButton, TextView bandLabel) {
        this.root = root;
        this.list = list;
        this.chartButton = chartButton;
        this.bandLabel = bandLabel;
    }
}
