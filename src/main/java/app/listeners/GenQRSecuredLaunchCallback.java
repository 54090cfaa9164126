/*
 * Defers a screen launch until an AdManager ad is finished. The constructor captures the host
 * GenQRActivity and a ready-made Intent, and onFinished later starts that intent from the
 * activity.
 */
package app.listeners;

import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.GenQRActivity;
import sdk.daily.ads.AdManager;

public final class GenQRSecuredLaunchCallback implements AdManager.AdFinishedCallback {
    public final GenQRActivity activity;
    /**
     * The caller builds this intent; this class neither changes nor inspects it.
     */
    public final Intent intent;

    public GenQRSecuredLaunchCallback(GenQRActivity genQRActivity, Intent intent2) {
        this.activity = genQRActivity;
        this.intent = intent2;
    }

    @Override
    public final void onFinished() {
        // Same as GenQRLaunchCallback: starts the constructor's intent when the ad is dismissed.
        this.activity.startActivity(this.intent);
    }
}
