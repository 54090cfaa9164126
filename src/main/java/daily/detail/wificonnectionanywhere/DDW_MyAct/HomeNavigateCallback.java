/*
 * Runs after the start-button ad flow. It opens HomeActivity if the welcome flag in
 * AllBtnActivity's ForWelcome preferences is true and WelcomeBackActivity otherwise, and tags
 * either intent with isFrom=StartActivity.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import android.content.Context;
import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.WelcomeBackActivity;

import sdk.daily.ads.AdManager;

final class HomeNavigateCallback implements AdManager.AdFinishedCallback {
    private final ContinueClickListener listener;

    HomeNavigateCallback(ContinueClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished() {
        Intent intent;
        Context context;

        if (listener.activity.welcomePrefs.getBoolean("welcome", false)) {
            context = listener.activity;
            intent = new Intent(listener.activity, HomeActivity.class)
                    .putExtra("isFrom", "StartActivity");
        } else {
            context = listener.activity;
            intent = new Intent(listener.activity, WelcomeBackActivity.class)
                    .putExtra("isFrom", "StartActivity");
        }

        // AllBtnActivity is not finished here, so it stays below the new screen on the back stack.
        context.startActivity(intent);
    }
}
