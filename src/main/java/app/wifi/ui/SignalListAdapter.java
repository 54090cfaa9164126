/*
 * Shows Wi-Fi scan results, one ScanResultItem per row, in a RecyclerView. onCreateViewHolder
 * inflates the row layout and checks that all seven child views exist before wrapping them in a
 * SignalRowBinding. SignalViewHolder copies the six text views out of that binding and keeps the
 * binding itself for the progress bar. onBindViewHolder fills the texts with level, SSID, channel,
 * BSSID, frequency and security, and sets the bar from the level.
 */
package app.wifi.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import databinding.SignalRowBinding;
import kotlin.jvm.internal.Intrinsics;

import model.ScanResultItem;

import java.util.ArrayList;

public final class SignalListAdapter extends RecyclerView.Adapter {

    /**
     * Untyped list read by both getItemCount and onBindViewHolder; each element must be a
     * ScanResultItem or the cast in onBindViewHolder throws.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Text views are copied into fields at creation, while the progress bar is reached through the
     * stored binding on each bind.
     */
    public static final class SignalViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelView;
        public final TextView frequencyView;
        public final TextView macView;
        public final TextView rssiView;
        public final TextView securityView;
        public final TextView ssidView;
        public final SignalRowBinding binding;

        public SignalViewHolder(SignalRowBinding binding) {
            // The binding's root RelativeLayout becomes this holder's itemView.
            super((RelativeLayout) binding.root);
            this.binding = binding;
            this.rssiView = (TextView) binding.levelText;
            this.ssidView = (TextView) binding.ssidText;
            this.channelView = (TextView) binding.channelText;
            this.macView = (TextView) binding.macText;
            this.frequencyView = (TextView) binding.frequencyText;
            this.securityView = (TextView) binding.securityText;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SignalViewHolder signalViewHolder2 = (SignalViewHolder) viewHolder;
        ScanResultItem scanResultItem = (ScanResultItem) this.items.get(i);
        // A null list entry fails here with a Kotlin null-argument exception named "item" before
        // any view is touched.
        Intrinsics.checkNotNullParameter(scanResultItem, "item");
        StringBuilder sb = new StringBuilder();
        // The level feeds both the label and the progress bar below.
        int i2 = scanResultItem.level;
        // For example, -67 dBm shows as "-67" above "dBm" and gives progress (33 * 100) / 50 = 66;
        // -100 or below gives 0, and -50 or above gives 100.
        sb.append(i2);
        sb.append("\ndBm");
        signalViewHolder2.rssiView.setText(sb.toString());
        TextView textView = signalViewHolder2.ssidView;
        String str = scanResultItem.ssid;
        textView.setText(str);
        TextView textView2 = signalViewHolder2.channelView;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("(Ch:");
        // Channel 6 shows as "(Ch:6)".
        sb2.append(scanResultItem.channel);
        sb2.append(")");
        textView2.setText(sb2.toString());
        signalViewHolder2.macView.setText("MAC: " + scanResultItem.bssid);
        TextView textView3 = signalViewHolder2.frequencyView;
        StringBuilder sb3 = new StringBuilder();
        sb3.append("Freq: ");
        // A frequency of 2437 shows as "Freq: 2437 MHz".
        sb3.append(scanResultItem.frequency);
        sb3.append(" MHz");
        textView3.setText(sb3.toString());
        TextView textView4 = signalViewHolder2.securityView;
        StringBuilder sb4 = new StringBuilder();
        sb4.append("[");
        // A null security string is appended as the text "null", giving "[null]".
        String str2 = scanResultItem.security;
        sb4.append(str2);
        sb4.append("]");
        textView4.setText(sb4.toString());
        // map -100..-50 dBm onto 0..100
        ((ProgressBar) signalViewHolder2.binding.signalBar).setProgress(i2 <= -100 ? 0 : i2 >= -50 ? 100 : ((i2 + 100) * 100) / 50);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492990, viewGroup, false);
        // i always holds the ID being looked up, so the exception below names the first child view
        // that is absent.
        int i = 2131296901;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131296901);
        if (progressBar != null) {
            i = 2131297157;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297157);
            if (textView != null) {
                i = 2131297260;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297260);
                if (textView2 != null) {
                    i = 2131297261;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297261);
                    if (textView3 != null) {
                        i = 2131297262;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131297262);
                        if (textView4 != null) {
                            i = 2131297263;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131297263);
                            if (textView5 != null) {
                                i = 2131297264;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297264);
                                if (textView6 != null) {
                                    // Every lookup succeeded, so the row can be wrapped without
                                    // nulls.
                                    return new SignalViewHolder(new SignalRowBinding((RelativeLayout) inflate, progressBar, textView, textView2, textView3, textView4, textView5, textView6));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first absent child; getResourceName turns its ID into a resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
