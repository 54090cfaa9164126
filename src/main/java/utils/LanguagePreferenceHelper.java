package utils;

import android.content.Context;

import common.SettingsStore;

/** Keeps the chosen language code in the app's default preferences too, under "language". */
public final class LanguagePreferenceHelper {
    private LanguagePreferenceHelper() {
    }

    public static void saveLanguagePreference(Context context, String code) {
        new SettingsStore(context).preferences.edit().putString("language", code).apply();
    }
}
