/*
 * Holds the views of one access-point screen as final fields that the constructor fills once from
 * its arguments; nothing is looked up later, so each field is exactly the object the caller passed
 * in.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_access_point (AccessPointFragment); two, five, six are the band buttons. */
public final class AccessPointBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameLayout;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final TextView two;
    public final TextView five;
    public final TextView six;
    public final TextView channelText;
    public final TextView ssidText;
    public final TextView signalText;
    public final TextView speedText;
    public final TextView statusText;

    /**
     * The caller must pass the views in this order, and seven parameters are TextViews, so
     * swapping two of them (ssidText and signalText, say) still compiles and only shows up as text
     * in the wrong place. Nothing is checked, so a null argument stays null in its field.
     */
    public AccessPointBinding(ConstraintLayout root, FrameLayout frameLayout, FrameLayout adContainer,
                              RecyclerView recyclerView, TextView two, TextView five, TextView six,
                              TextView channelText, TextView ssidText, TextView signalText,
                              TextView speedText, TextView statusText) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.two = two;
        this.five = five;
        this.six = six;
        this.channelText = channelText;
        this.ssidText = ssidText;
        this.signalText = signalText;
        this.speedText = speedText;
        this.statusText = statusText;
    }
}
