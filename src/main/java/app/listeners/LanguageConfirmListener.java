/*
 * Confirms the language picked on the language screen. With a selection, it stores the language
 * code and then either reopens the settings screen or continues to onboarding. The settings path
 * is taken when the launching intent's "Activity" extra names SettingActivity, and it first
 * finishes the stored home and main screens. Without a selection, it shows a toast and stays on
 * the current screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import app.wifi.ui.LanguageListAdapter;
import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.LanguageActivity;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;
import daily.detail.wificonnectionanywhere.onbordingnew.OnBordingActivity;
import model.LanguageItem;
import app.hotspot2.AppDataPrefs;
import utils.LanguagePreferenceHelper;
import app.hotspot2.PrefsHelper;

public final class LanguageConfirmListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public LanguageConfirmListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        LanguageActivity languageActivity = activity;
        // PrefsHelper keeps a static preferences handle, so the handle is set before any read or
        // write goes through it.
        PrefsHelper.m_csPref = languageActivity.getSharedPreferences("slideshow_pref", 0);
        PrefsHelper.getBoolean("IS_FIRST_SPLASH", false);
        Objects.requireNonNull(MyApplication.instance);

        LanguageListAdapter adapter = languageActivity.languageAdapter;
        // A value of -1 means no row was chosen, which gives a null language and leads to the
        // toast branch.
        int selectedPosition = adapter.selectedPosition;
        LanguageItem language = selectedPosition != -1 ?
                adapter.languages.get(selectedPosition) :
                null;
        if (language != null) {
            AppDataPrefs.clearFlag(languageActivity, "IS_FIRST_TIME_LANGUAGE");
            // The code is written to the application's preferences file with commit, so it is
            // stored synchronously before the next screen starts.
            SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences("slideshow_pref", 0);
            PrefsHelper.m_csPref = sharedPreferences;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String code = language.code;
            editor.putString("pref_key_selected_langugae", code);
            editor.commit();
            // The code is saved a second time through LanguagePreferenceHelper, in addition to the
            // prefs key above.
            LanguagePreferenceHelper.saveLanguagePreference(languageActivity, code);

            // ✅ Handle #1: SettingActivity redirection
            String selectedLang2 = languageActivity.getIntent().getStringExtra("Activity");
            // Objects.equals tolerates a missing extra: a null value fails the match, and the
            // onboarding path runs instead.
            if (Objects.equals(selectedLang2, "SettingActivity")) {
                // Each stored screen is null-checked, so a missing application instance or screen
                // is skipped.
                MyApplication app = MyApplication.instance;
                if (app != null) {
                    Activity homeActivity = app.homeScreen;
                    if (homeActivity != null) {
                        homeActivity.finish();
                    }
                }
                MyApplication app2 = MyApplication.instance;
                if (app2 != null) {
                    Activity helper = app2.mainActivity;
                    if (helper != null) {
                        helper.finish();
                    }
                }
                // Settings is started only after the older screens are finished, and the return
                // keeps the onboarding steps below from running as well.
                languageActivity.startActivity(new Intent(languageActivity, SettingActivity.class));
                languageActivity.finish();
                return;
            }

            // for only set screen1 visible
            languageActivity.proceedToNext();
            // This int goes to whichever file PrefsHelper.m_csPref last pointed to, which here is
            // the application's slideshow_pref file.
            PrefsHelper.putInt("SAVE_SCREEN", 1);
            languageActivity.startActivity(new Intent(languageActivity, OnBordingActivity.class).setFlags(335577088));
            languageActivity.finish();
        } else {
            Toast.makeText(languageActivity, languageActivity.getString(R.string.select_language_first), Toast.LENGTH_SHORT).show();
        }
    }
}
