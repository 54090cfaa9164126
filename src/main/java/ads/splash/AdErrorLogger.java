package ads.splash;

import android.util.Log;

public final class AdErrorLogger {

    /**
     * error must be non-null, or this throws NullPointerException.
     */
    public final void logError(v3.b_2 error) {
        Log.w("ss", error.a + ": " + error.b);
    }
}
