/*
 * Binds activity_wifi_info. inflate builds the tree unattached, the private constructor finds the
 * screen's views by id, the bar include is wrapped in the nested Bar, and the offline include is
 * handed to OfflineLayoutBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.OfflineLayoutBinding;
import daily.detail.wificonnectionanywhere.R;

/** Views of the signal-info screen (layout activity_wifi_info). */
public final class ActivityWifiInfoBinding {
    public final View root;
    public final FrameLayout adContainerView;
    public final Bar includeBar;
    public final LinearLayout contentLayout;
    public final OfflineLayoutBinding includedLayout;

    /** The screen's bar and its loader panel (include_wifi_info_bar). */
    public static final class Bar {
        public final View root;
        public final LinearLayout content;
        public final TextView title;
        public final FrameLayout banner;
        public final ImageView loader;
        public final ImageView backButton;

        /**
         * Every id here is looked up only under the bar's own root, so generic ids such as title
         * and content cannot match a view elsewhere on the screen. If the layout has no view with
         * R.id.includeBar, root is null and this first lookup throws.
         */
        Bar(View root) {
            this.root = root;
            content = root.findViewById(R.id.content);
            title = root.findViewById(R.id.title);
            banner = root.findViewById(R.id.banner);
            loader = root.findViewById(R.id.loader);
            backButton = root.findViewById(R.id.backButton);
        }
    }

    private ActivityWifiInfoBinding(View root) {
        this.root = root;
        adContainerView = root.findViewById(R.id.adContainerView);
        includeBar = new Bar(root.findViewById(R.id.includeBar));
        contentLayout = root.findViewById(R.id.contentLayout);
        includedLayout = OfflineLayoutBinding.bind(root.findViewById(R.id.includedLayout));
    }

    public static ActivityWifiInfoBinding inflate(LayoutInflater inflater) {
        return new ActivityWifiInfoBinding(inflater.inflate(R.layout.activity_wifi_info, null, false));
    }
}
