package v4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the shared top bar include (layout include_bar): back at the start, refresh at the end. */
public final class IncludeBarBinding {
    public final View root;
    public final TextView titleText;
    public final ImageView startButton;
    public final ImageView endButton;

    private IncludeBarBinding(View root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.titleText);
        this.startButton = root.findViewById(R.id.startButton);
        this.endButton = root.findViewById(R.id.endButton);
    }

    public static IncludeBarBinding bind(View root) {
        return new IncludeBarBinding(root);
    }
}
