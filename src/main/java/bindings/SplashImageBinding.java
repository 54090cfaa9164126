/*
 * Holds the root layout, continue button, stars container and image handed to its constructor; it
 * does no inflation or lookup of its own, so a caller must build it from views already found.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of the onboarding image page (R.layout.onboard_page_image), read by SplashImageFragment. */
public final class SplashImageBinding {
    public final RelativeLayout root;
    public final TextView continueButton;
    public final FrameLayout starsContainer;
    public final ImageView image;

    public SplashImageBinding(RelativeLayout root, TextView continueButton, FrameLayout starsContainer, ImageView image) {
        this.root = root;
        this.continueButton = continueButton;
        this.starsContainer = starsContainer;
        this.image = image;
    }
}
