/*
 * Ad-finished callback that closes the password generator screen only once the ad manager reports
 * that its ad flow has ended.
 */
package app.listeners;

import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;
import sdk.daily.ads.AdManager;

public final class GenPasswordFinishAction implements AdManager.AdFinishedCallback {

    public final GenPasswordActivity activity;

    public GenPasswordFinishAction(GenPasswordActivity genPasswordActivity) {
        activity = genPasswordActivity;
    }

    @Override // sdk.daily.ads.AdManager.AdFinishedCallback
    public final void onFinished() {
        activity.finish();
    }
}
