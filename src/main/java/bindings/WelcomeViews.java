/*
 * Stores the root, continue button, frame and terms text given to its constructor without
 * inflating or looking anything up, so all four views come from the caller.
 */
package bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of R.layout.activity_splash_screen, the welcome screen shown after onboarding. */
public final class WelcomeViews {
    public final RelativeLayout root;
    public final Button continueButton;
    public final FrameLayout frame;
    public final TextView termsText;

    public WelcomeViews(RelativeLayout root, Button continueButton, FrameLayout frame, TextView termsText) {
        this.root = root;
        this.continueButton = continueButton;
        this.frame = frame;
        this.termsText = termsText;
    }
}
