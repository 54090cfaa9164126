/*
 * Static access to one shared SharedPreferences held in m_csPref. setupPrefs fills it, either from
 * the private "slideshow_pref" file or from an instance passed in. getBoolean falls back to its
 * default while m_csPref is null. The put methods and getString throw NullPointerException until
 * setupPrefs has run.
 */
package app.hotspot2;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * Read and write the settings to the Android shared preferences
 */
public final class PrefsHelper {
	static public SharedPreferences m_csPref;

	static public boolean getBoolean(final String sKey, final boolean bDefault) {
		try {
			return m_csPref.getBoolean(sKey, bDefault);
		}
		catch (Exception e) {
		}
		// Any failure, including an unset m_csPref, returns bDefault.
		return bDefault;
	}

	static public void putBoolean(final String sKey, final boolean bValue) {
		final SharedPreferences.Editor csEditor = m_csPref.edit();

		csEditor.putBoolean(sKey, bValue);
		// commit writes synchronously on the calling thread, and its success result is ignored.
		csEditor.commit();
	}

	static public void putInt(final String sKey, final int nValue) {
		final SharedPreferences.Editor csEditor = m_csPref.edit();

		csEditor.putInt(sKey, nValue);
		csEditor.commit();
	}

	static public void setupPrefs(final Context context) {
		m_csPref = context.getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE);
	}

	static public void setupPrefs(final SharedPreferences prefs) {
		m_csPref = prefs;
	}

	static public String getString(final String sKey, final String sDefault) {
		return m_csPref.getString(sKey, sDefault);
	}
}
