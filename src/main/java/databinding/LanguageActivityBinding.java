package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import daily.detail.wificonnectionanywhere.R;

/** View binding of R.layout.activity_language: the language list with its toolbar, ad frame and state layouts. */
public final class LanguageActivityBinding {
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final FrameLayout frameLayout;
    public final NoInternet noInternetLayout;
    public final Loading loadingLayout;

    public LanguageActivityBinding(RelativeLayout root) {
        this.rootLayout = root;
        this.toolbar = new Toolbar(root.findViewById(R.id.language_title), root.findViewById(R.id.language_back),
                root.findViewById(R.id.language_done));
        this.recyclerView = root.findViewById(R.id.language_list);
        this.frameLayout = root.findViewById(R.id.language_ad_frame);
        this.noInternetLayout = new NoInternet(root.findViewById(R.id.language_no_internet));
        this.loadingLayout = new Loading(root.findViewById(R.id.language_loading));
    }

    public static LanguageActivityBinding inflate(LayoutInflater inflater) {
        return new LanguageActivityBinding((RelativeLayout) inflater.inflate(R.layout.activity_language, null, false));
    }

    /** The top bar: title, back (shown when opened from settings) and Done. */
    public static final class Toolbar {
        public final TextView title;
        public final ImageView back;
        public final TextView done;

        public Toolbar(TextView title, ImageView back, TextView done) {
            this.title = title;
            this.back = back;
            this.done = done;
        }
    }

    /** The layout shown instead of the list while offline. */
    public static final class NoInternet {
        public final View layout;

        public NoInternet(View layout) {
            this.layout = layout;
        }
    }

    /** The loading view shown in the ad frame once a language is tapped. */
    public static final class Loading {
        public final View loadingView;

        public Loading(View loadingView) {
            this.loadingView = loadingView;
        }
    }
}
