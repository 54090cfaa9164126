/*
 * Writes a consent form error's code and message to the warning log under the tag "ss".
 */
package ads.splash;

import com.google.android.ump.FormError;

import android.util.Log;

public final class AdErrorLogger {

    public final void logError(FormError error) {
        Log.w("ss", error.getErrorCode() + ": " + error.getMessage());
    }
}
