package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of item_signal_row (SignalListAdapter), under the names its caller uses: a the row, b the
 * signal bar, c level, d channel, e frequency, f MAC, g SSID, h security.
 */
public final class SignalRowBinding {
    public final RelativeLayout a;
    public final ProgressBar b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    public SignalRowBinding(RelativeLayout a, ProgressBar b, TextView c, TextView d, TextView e, TextView f,
                            TextView g, TextView h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
