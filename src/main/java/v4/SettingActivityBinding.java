/*
 * Inflates the settings layout with no parent and resolves each of its views by id once into final
 * public fields, so screens reach them without repeated lookups. The nested title and offline
 * holders search the same root view as the outer class, so their ids must be unique across the
 * whole layout. Any id missing from the layout leaves its field null, since findViewById returns
 * null for it.
 */
package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import daily.detail.wificonnectionanywhere.R;

/** Views of the settings screen (layout activity_setting). */
public final class SettingActivityBinding {
    public final View root;
    public final Title includeTitle;
    public final Offline offline;
    public final View layoutNetwork;
    public final TextView versionText;
    public final View btnFirst;
    public final View btnSecond;
    public final SwitchCompat switchNotification;
    public final View btnLanguage;
    public final View btnRating;
    public final View btnShare;
    public final View btnOpenLink;
    public final View btnFeedback;

    /** The title bar. */
    public static final class Title {
        public final TextView txtTitle;
        public final ImageView btnBack;

        /**
         * Looks up from the screen root rather than from an included sub-root, so the title and
         * back button are found wherever they sit in the layout.
         */
        Title(View root) {
            txtTitle = root.findViewById(R.id.txtTitle);
            btnBack = root.findViewById(R.id.btnBack);
        }
    }

    /** The offline layout. */
    public static final class Offline {
        public final View layoutNoInternet;

        Offline(View root) {
            layoutNoInternet = root.findViewById(R.id.layoutNoInternet);
        }
    }

    private SettingActivityBinding(View root) {
        this.root = root;
        includeTitle = new Title(root);
        offline = new Offline(root);
        layoutNetwork = root.findViewById(R.id.layoutNetwork);
        versionText = root.findViewById(R.id.versionText);
        btnFirst = root.findViewById(R.id.btnFirst);
        btnSecond = root.findViewById(R.id.btnSecond);
        switchNotification = root.findViewById(R.id.switchNotification);
        btnLanguage = root.findViewById(R.id.btnLanguage);
        btnRating = root.findViewById(R.id.btnRating);
        btnShare = root.findViewById(R.id.btnShare);
        btnOpenLink = root.findViewById(R.id.btnOpenLink);
        btnFeedback = root.findViewById(R.id.btnFeedback);
    }

    public static SettingActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root element's layout attributes from the
        // XML are dropped, and the caller must attach root itself.
        return new SettingActivityBinding(inflater.inflate(R.layout.activity_setting, null, false));
    }
}
