/*
 * AdManager callback that finishes the QR generation activity once onFinished is called.
 */
package app.listeners;

import daily.detail.wificonnectionanywhere.activity.GenQRActivity;
import sdk.daily.ads.AdManager;

public final class FinishActivityAction implements AdManager.AdFinishedCallback {

    public final GenQRActivity activity;

    public FinishActivityAction(GenQRActivity genQRActivity) {
        this.activity = genQRActivity;
    }
    @Override
    public final void onFinished() {
        activity.finish();
    }
}
