/*
 * Builds the typed views of activity_show_password. inflate creates the tree unattached, the
 * private constructor finds each view by id, and the title bar and offline includes get their own
 * small holders.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import daily.detail.wificonnectionanywhere.R;

/** View binding of layout activity_show_password (the residual Wi-Fi password list). */
public final class ActivityShowPasswordBinding {
    public final View root;
    public final Bar includeBar;
    public final FrameLayout adContainerView;
    public final RecyclerView recyclerView;
    public final Offline includedLayout;

    /** The title bar: back button and title. */
    public static final class Bar {
        public final View root;
        public final View backButton;
        public final TextView title;

        /**
         * Looks up the back button and title only inside the bar include, so those ids resolve
         * against the bar and nothing else on the screen.
         */
        Bar(View root) {
            this.root = root;
            backButton = root.findViewById(R.id.showPwBack);
            title = root.findViewById(R.id.showPwTitle);
        }
    }

    /** The layout shown while offline. */
    public static final class Offline {
        public final View root;

        /**
         * Keeps the offline include as a plain View with no lookups. If the layout has no
         * R.id.showPwOffline, root is left null instead of failing here.
         */
        Offline(View root) {
            this.root = root;
        }
    }

    private ActivityShowPasswordBinding(View root) {
        this.root = root;
        includeBar = new Bar(root.findViewById(R.id.includeBar));
        adContainerView = root.findViewById(R.id.showPwAdContainer);
        recyclerView = root.findViewById(R.id.showPwList);
        includedLayout = new Offline(root.findViewById(R.id.showPwOffline));
    }

    public static ActivityShowPasswordBinding inflate(LayoutInflater inflater) {
        return new ActivityShowPasswordBinding(inflater.inflate(R.layout.activity_show_password, null, false));
    }
}
