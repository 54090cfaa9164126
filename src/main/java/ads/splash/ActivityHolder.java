/*
 * Holds one Activity reference in a final field, set once by the constructor.
 */
package ads.splash;

import android.app.Activity;

public final class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

}
