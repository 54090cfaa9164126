/*
 * Ad-finished callback that opens the password generator screen from the home screen. Home is not
 * finished here, so it stays underneath the new screen.
 */
package app.listeners;

import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import sdk.daily.ads.AdManager;

public final class HomeToGenPasswordAction implements AdManager.AdFinishedCallback {

    public final HomeActivity homeActivity;

    public HomeToGenPasswordAction(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override // sdk.daily.ads.AdManager.AdFinishedCallback
    public final void onFinished() {
        HomeActivity activity = this.homeActivity;
        activity.startActivity(new Intent(activity, (Class<?>) GenPasswordActivity.class));
    }
}
