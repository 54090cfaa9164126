package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the onboarding image page (R.layout.onboard_page_image). The field names are
 * the ones SplashImageFragment reads: d root, e Continue button, f stars container, g image.
 */
public final class SplashImageBinding {
    public final RelativeLayout d;
    public final TextView e;
    public final FrameLayout f;
    public final ImageView g;

    public SplashImageBinding(RelativeLayout root, TextView continueButton, FrameLayout starsContainer, ImageView image) {
        this.d = root;
        this.e = continueButton;
        this.f = starsContainer;
        this.g = image;
    }
}
