/*
 * Turns layout activity_hotspot into typed fields. inflate builds the view tree without a parent,
 * and the private constructor looks up each view by id under that root. The two includes are
 * wrapped in the nested TopBar and Offline holders. TopBar searches its ids only inside its
 * include, so the same id elsewhere on the screen cannot be picked up by mistake.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the hotspot screen (layout activity_hotspot). */
public final class ActivityHotspotBinding {
    public final View root;
    public final TopBar topBar;
    public final TextView statusText;
    public final TextView hintText;
    public final View pulseOne;
    public final View pulseTwo;
    public final LinearLayout hotspotOffLayout;
    public final LinearLayout wifiStatusLayout;
    public final LinearLayout wifiDetailsLayout;
    public final View modeOneButton;
    public final View modeTwoButton;
    public final View modeThreeButton;
    public final View modeFourButton;
    public final View modeFiveButton;
    public final ImageView toastButton;
    public final Offline timeLimit;


    /** The top bar include (include_bar) under this screen's names. */
    public static final class TopBar {
        public final View root;
        public final TextView titleText;
        public final ImageView refreshButton;

        /**
         * Searches only below the include's root. If the layout has no view with R.id.topBar, root
         * is null and the first lookup here throws a NullPointerException.
         */
        TopBar(View root) {
            this.root = root;
            titleText = root.findViewById(R.id.titleText);
            refreshButton = root.findViewById(R.id.startButton);
        }
    }

    /** The offline include (include_offline) under this screen's name. */
    public static final class Offline {
        public final RelativeLayout rootLayout;

        /**
         * The cast throws ClassCastException when the include's root is not a RelativeLayout. A
         * null root casts without error and leaves rootLayout null.
         */
        Offline(View root) {
            rootLayout = (RelativeLayout) root;
        }
    }

    private ActivityHotspotBinding(View root) {
        this.root = root;
        topBar = new TopBar(root.findViewById(R.id.topBar));
        statusText = root.findViewById(R.id.statusText);
        hintText = root.findViewById(R.id.hintText);
        pulseOne = root.findViewById(R.id.pulseOne);
        pulseTwo = root.findViewById(R.id.pulseTwo);
        hotspotOffLayout = root.findViewById(R.id.hotspotOffLayout);
        wifiStatusLayout = root.findViewById(R.id.wifiStatusLayout);
        wifiDetailsLayout = root.findViewById(R.id.wifiDetailsLayout);
        modeOneButton = root.findViewById(R.id.modeOneButton);
        modeTwoButton = root.findViewById(R.id.modeTwoButton);
        modeThreeButton = root.findViewById(R.id.modeThreeButton);
        modeFourButton = root.findViewById(R.id.modeFourButton);
        modeFiveButton = root.findViewById(R.id.modeFiveButton);
        toastButton = root.findViewById(R.id.toastButton);
        timeLimit = new Offline(root.findViewById(R.id.timeLimit));
    }

    /**
     * A null parent with attachToRoot false returns the inflated root unattached, ready for a
     * caller such as setContentView. With no parent, the root's own layout_ attributes are not
     * turned into layout params.
     */
    public static ActivityHotspotBinding inflate(LayoutInflater inflater) {
        return new ActivityHotspotBinding(inflater.inflate(R.layout.activity_hotspot, null, false));
    }
}
