package bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of the onboarding language page (R.layout.onboard_page_language). */
public final class LanguageBinding {
    public final RelativeLayout root;
    public final TextView textView;
    public final ImageView imageView;

    public LanguageBinding(RelativeLayout root, TextView textView, ImageView imageView) {
        this.root = root;
        this.textView = textView;
        this.imageView = imageView;
    }
}
