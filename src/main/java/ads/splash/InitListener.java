/*
 * After the consent form closes, logs any form error and starts the Mobile Ads SDK if the consent
 * state allows ad requests.
 */
package ads.splash;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import android.util.Log;

import sdk.daily.ads.AdManager;

public final class InitListener implements ConsentForm.OnConsentFormDismissedListener {

    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("ss", error.getErrorCode() + ": " + error.getMessage());
        }

        // Start the ads SDK only once
        if (AdManager.consentInformation.canRequestAds() && !AdManager.adsInitStarted.getAndSet(true)) {
            MobileAds.initialize(AdManager.appContext);
        }
    }
}
