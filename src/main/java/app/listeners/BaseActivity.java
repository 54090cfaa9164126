/*
 * Base activity for the app's screens. At attach time it pins the font scale to 1 and applies the
 * language saved in the "slideshow_pref" preferences. On a configuration change it sets the
 * default locale again from the same stored value. onCreate creates the PrefsHelper and routes
 * system back presses to onBackPressedHook through BackPressCallback. attachBaseContext runs
 * before onCreate, so the static PrefsHelper.m_csPref is first filled from the application context
 * and then replaced with this activity's preferences of the same name.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import app.hotspot2.PrefsHelper;
import app.hotspot2.RenderUtils;
import daily.detail.wificonnectionanywhere.MyApplication;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    /**
     * Null until onCreate assigns it, so getAppPreferences must not be called before onCreate.
     */
    public PrefsHelper preferences;

    public final PrefsHelper getAppPreferences() {
        PrefsHelper prefsHelper = this.preferences;
        if (prefsHelper != null) {
            return prefsHelper;
        }
        // Reached only when preferences is still null; the exception names "ePreferences".
        Intrinsics.throwUninitializedPropertyAccessException("ePreferences");
        throw null;
    }

    /**
     * Does nothing by default. BackPressCallback and the scan screen's back button call it, so a
     * subclass that leaves it empty ignores back presses.
     */
    public void onBackPressedHook() {
    }

    @Override // android.content.ContextWrapper
    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        super.attachBaseContext(context);
        // The copy is edited, not the live configuration. Setting fontScale to 1.0 makes text
        // ignore the user's system font size setting.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
        Context appContext = MyApplication.AppState.getAppContext();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("slideshow_pref", 0);
        PrefsHelper.m_csPref = sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("m_csPref");
            throw null;
        }
        // Falls back to "en" when no language has been saved.
        String string = sharedPreferences.getString("pref_key_selected_langugae", "en");
        Intrinsics.checkNotNull(string);
        RenderUtils.setLanguage(this, string);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        Context appContext = MyApplication.AppState.getAppContext();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("slideshow_pref", 0);
        PrefsHelper.m_csPref = sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("m_csPref");
            throw null;
        }
        String string = sharedPreferences.getString("pref_key_selected_langugae", "en");
        Intrinsics.checkNotNull(string);
        // A value like "pt-BR" splits into two parts and becomes Locale("pt", "BR"). "en" gives
        // one part and becomes Locale("en"). Any parts after the second are ignored.
        List parts = StringsKt.split(string, new String[]{"-"}, false, 0);
        Locale locale;
        if (parts.size() > 1) {
            locale = new Locale((String) parts.get(0), (String) parts.get(1));
        } else {
            locale = new Locale((String) parts.get(0));
        }
        // Changes the default for the whole process, not just this activity.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        Configuration configuration2 = new Configuration(resources.getConfiguration());
        configuration2.setLocale(locale);
        Intrinsics.checkNotNullExpressionValue(createConfigurationContext(configuration2), "createConfigurationContext(...)");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PrefsHelper prefsHelper = new PrefsHelper();
        // Replaces the static m_csPref that attachBaseContext set from the application context
        // with this activity's preferences file of the same name.
        PrefsHelper.m_csPref = getSharedPreferences("slideshow_pref", 0);
        this.preferences = prefsHelper;
        // Registered with this activity as lifecycle owner, so the callback follows the activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
    }
}
