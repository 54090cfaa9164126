/*
 * Stores the last onboarding page's root, its Get started button and the stars container as given.
 * Nothing is looked up or inflated here.
 */
package holders;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of the last onboarding page (R.layout.onboard_page_get_started). */
public final class OnboardPageGetStartedBinding {
    public final RelativeLayout root;
    public final TextView getStartedButton;
    public final FrameLayout starsContainer;

    public OnboardPageGetStartedBinding(RelativeLayout root, TextView getStartedButton, FrameLayout starsContainer) {
        this.root = root;
        this.getStartedButton = getStartedButton;
        this.starsContainer = starsContainer;
    }
}
