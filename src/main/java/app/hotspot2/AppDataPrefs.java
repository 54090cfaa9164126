/*
 * Sets a boolean key in the private "appdata" preferences to false, and does nothing when the
 * context is null.
 */
package app.hotspot2;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppDataPrefs {
	public static void clearFlag(Context csContext, String sKey) {
		if (csContext != null) {
			SharedPreferences csPreferences = csContext.getSharedPreferences(
					"appdata",
					Context.MODE_PRIVATE);

			SharedPreferences.Editor csEditor = csPreferences.edit();

			csEditor.putBoolean(sKey, false);
			// apply writes to disk in the background and returns at once.
			csEditor.apply();
		}
	}
}
