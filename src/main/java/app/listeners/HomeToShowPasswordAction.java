/*
 * Ad-finished callback that opens the show password screen from the home screen. Home is left
 * running underneath, so back leads to it.
 */
package app.listeners;

import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.ShowPasswordActivity;
import sdk.daily.ads.AdManager;

public final class HomeToShowPasswordAction implements AdManager.AdFinishedCallback {

    public final HomeActivity homeActivity;

    public HomeToShowPasswordAction(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override // sdk.daily.ads.AdManager.AdFinishedCallback
    public final void onFinished() {
        HomeActivity activity = this.homeActivity;
        activity.startActivity(new Intent(activity, (Class<?>) ShowPasswordActivity.class));
    }
}
