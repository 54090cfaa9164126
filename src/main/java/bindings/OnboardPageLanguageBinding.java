/*
 * Holds the three views passed to its constructor and never looks them up itself, so the caller
 * must supply views from the matching layout.
 */
package bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of the onboarding language page (R.layout.onboard_page_language). */
public final class OnboardPageLanguageBinding {
    public final RelativeLayout root;
    public final TextView textView;
    public final ImageView imageView;

    public OnboardPageLanguageBinding(RelativeLayout root, TextView textView, ImageView imageView) {
        this.root = root;
        this.textView = textView;
        this.imageView = imageView;
    }
}
