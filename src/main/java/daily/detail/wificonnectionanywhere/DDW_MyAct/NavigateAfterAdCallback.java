/*
 * Chooses where the terms screen goes after its ad flow ends, starts that activity and finishes
 * the terms screen.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import android.content.Context;
import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.WelcomeBackActivity;

import sdk.daily.ads.AdManager;

final class NavigateAfterAdCallback implements AdManager.AdFinishedCallback {
    private final AcceptClickListener listener;

    NavigateAfterAdCallback(AcceptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished() {
        Intent intent;
        Context context;

        // Checks run in this order: the permission screen until ForPermission's SPALL flag is
        // true, then the start screen if startScreenView is on, then AllBtnActivity if
        // functionalityButtonScreenView is on. Otherwise it goes to home or welcome-back by the
        // welcome flag.
        if (!listener.activity.getSharedPreferences("ForPermission", Context.MODE_PRIVATE)
                .getBoolean("SPALL", false)) {
            context = listener.activity;
            intent = new Intent(listener.activity, Ad_PermissionActivity.class);

        } else if (AdManager.startScreenView.equalsIgnoreCase("on")) {
            context = listener.activity;
            intent = new Intent(listener.activity, Ad_StartActivity.class);

        } else {
            if (AdManager.functionalityButtonScreenView.equalsIgnoreCase("on")) {
                context = listener.activity;
                intent = new Intent(listener.activity, AllBtnActivity.class);

            } else {
                if (listener.activity.welcomePrefs.getBoolean("welcome", false)) {
                    context = listener.activity;
                    intent = new Intent(listener.activity, HomeActivity.class);
                } else {
                    context = listener.activity;
                    intent = new Intent(listener.activity, WelcomeBackActivity.class);
                }
                // Only the home and welcome-back intents carry isFrom=StartActivity.
                intent.putExtra("isFrom", "StartActivity");
            }
        }

        context.startActivity(intent);
        // Finishing the terms screen keeps Back on the next screen from returning to it.
        listener.activity.finish();
    }
}
