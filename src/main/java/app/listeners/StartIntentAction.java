/*
 * AdManager callback that starts the Intent it was given from the QR generation activity once
 * onFinished is called. The intent is fixed when the callback is built.
 */
package app.listeners;

import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.GenQRActivity;
import sdk.daily.ads.AdManager;

public final class StartIntentAction implements AdManager.AdFinishedCallback {
    public final GenQRActivity activity;
    public final Intent intent;

    public StartIntentAction(GenQRActivity genQRActivity, Intent intent) {
        this.activity = genQRActivity;
        this.intent = intent;
    }

    @Override
    public final void onFinished() {
        activity.startActivity(intent);
    }
}
