/*
 * Holds the views of one signal row, already found by the caller, so a row can be filled without
 * looking them up again. The constructor only stores each argument as given; nothing is inflated
 * or searched here.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of item_signal_row (SignalListAdapter). */
public final class SignalRowBinding {
    public final RelativeLayout root;
    public final ProgressBar signalBar;
    public final TextView levelText;
    public final TextView channelText;
    public final TextView frequencyText;
    public final TextView macText;
    public final TextView ssidText;
    public final TextView securityText;

    /**
     * Six parameters share the TextView type, so a swapped argument still compiles but puts values
     * in the wrong views.
     */
    public SignalRowBinding(RelativeLayout root, ProgressBar signalBar, TextView levelText, TextView channelText,
                            TextView frequencyText, TextView macText, TextView ssidText, TextView securityText) {
        this.root = root;
        this.signalBar = signalBar;
        this.levelText = levelText;
        this.channelText = channelText;
        this.frequencyText = frequencyText;
        this.macText = macText;
        this.ssidText = ssidText;
        this.securityText = securityText;
    }
}
