/*
 * Chooses and starts the screen that follows the start screen's ad step. It reads AdManager's
 * global switches and the start activity's welcomePrefs through the stored listener. With
 * singlePath "on" (any case), the welcome flag alone picks HomeActivity or WelcomeBackActivity.
 * Otherwise, functionalityButtonScreenView "on" sends the user to AllBtnActivity, and the welcome
 * choice applies only when it is off. Home and WelcomeBack intents carry isFrom=StartActivity,
 * while AllBtnActivity gets no extra. The start activity is not finished here, so it stays on the
 * back stack.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import android.content.Intent;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.WelcomeBackActivity;

import sdk.daily.ads.AdManager;

public final class AdResultCallback implements AdManager.AdFinishedCallback {

    public final AdClickListener clickListener;

    public AdResultCallback(AdClickListener listeners) {
        this.clickListener = listeners;
    }

    @Override
    public void onFinished() {
        if (AdManager.singlePath.equalsIgnoreCase("on")) {
            // welcomePrefs is the "ForWelcome" file that WelcomeActivity writes.
            if (clickListener.activity.welcomePrefs.getBoolean("welcome", false)) {
                clickListener.activity.startActivity(new Intent(clickListener.activity, HomeActivity.class).putExtra("isFrom", "StartActivity"));
            } else {
                clickListener.activity.startActivity(new Intent(clickListener.activity, WelcomeBackActivity.class).putExtra("isFrom", "StartActivity"));
            }

        } else {
            if (AdManager.functionalityButtonScreenView.equalsIgnoreCase("on")) {
                clickListener.activity.startActivity(new Intent(clickListener.activity, AllBtnActivity.class));

            } else {
                if (clickListener.activity.welcomePrefs.getBoolean("welcome", false)) {
                    clickListener.activity.startActivity(new Intent(clickListener.activity, HomeActivity.class).putExtra("isFrom", "StartActivity"));
                } else {
                    clickListener.activity.startActivity(new Intent(clickListener.activity, WelcomeBackActivity.class).putExtra("isFrom", "StartActivity"));
                }
            }
        }

    }
}
