/*
 * Inflates the hotspot time-limit layout without a parent and looks up its views once, so callers
 * reach them as final fields. Toolbar wraps the included top bar and resolves the title and back
 * views inside that include's own root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the hotspot time-limit screen (layout activity_hotspot_time_limit). */
public final class HotspotTimeLimitBinding {
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final Button timeLimitButton;
    public final RadioGroup radioGroup;


    /** The top bar include (include_bar) under this screen's names. */
    public static final class Toolbar {
        public final View root;
        public final TextView title;
        public final ImageView back;

        Toolbar(View root) {
            this.root = root;
            title = root.findViewById(R.id.titleText);
            back = root.findViewById(R.id.startButton);
        }
    }

    private HotspotTimeLimitBinding(LinearLayout root) {
        rootLayout = root;
        // Searching from the include's root means titleText and startButton are taken from the
        // bar, not from elsewhere on the screen.
        toolbar = new Toolbar(root.findViewById(R.id.toolbar));
        timeLimitButton = root.findViewById(R.id.timeLimitButton);
        radioGroup = root.findViewById(R.id.radioGroup);
    }

    public static HotspotTimeLimitBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root comes back unattached, so the
        // caller must attach it. The cast fails with ClassCastException if the layout's root is
        // not a LinearLayout.
        return new HotspotTimeLimitBinding((LinearLayout) inflater.inflate(R.layout.activity_hotspot_time_limit, null, false));
    }
}
