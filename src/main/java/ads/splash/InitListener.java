package ads.splash;

import V1.O0_2;

import android.util.Log;

import sdk.daily.ads.AdManager;

public final class InitListener implements v3.a_2.a_3 {

    public void a(v3.b_2 error) {
        if (error != null) {
            Log.w("ss", error.a + ": " + error.b);
        }

        // Start the ads SDK only once
        if (AdManager.consentInformation.a() && !AdManager.adsInitStarted.getAndSet(true)) {
            O0_2.b().c(AdManager.appContext, null);
        }
    }
}
