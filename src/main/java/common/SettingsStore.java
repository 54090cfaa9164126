package common;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default preferences file (<package>_preferences), which holds the UI choices such as home_ui. */
public final class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
