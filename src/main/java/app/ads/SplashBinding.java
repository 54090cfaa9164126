package app.ads;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of the first onboarding page (R.layout.onboard_page_splash), filled by SplashFragment. */
public final class SplashBinding {
    public RelativeLayout root;
    public TextView skip;
    public FrameLayout starsContainer;
}
