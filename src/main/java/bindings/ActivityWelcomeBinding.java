package bindings;

import android.widget.Button;
import android.widget.RelativeLayout;

/** View binding of R.layout.activity_welcome (the welcome-back screen); btnLang is its language button. */
public final class ActivityWelcomeBinding {
    public final RelativeLayout root;
    public final Button btnLang;

    public ActivityWelcomeBinding(RelativeLayout root, Button btnLang) {
        this.root = root;
        this.btnLang = btnLang;
    }
}
