package holders;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of the last onboarding page (R.layout.onboard_page_get_started). */
public final class OnboardPageGetStartedBinding {
    public final RelativeLayout root;
    public final TextView skipButton;
    public final FrameLayout starsContainer;

    public OnboardPageGetStartedBinding(RelativeLayout root, TextView skipButton, FrameLayout starsContainer) {
        this.root = root;
        this.skipButton = skipButton;
        this.starsContainer = starsContainer;
    }
}
