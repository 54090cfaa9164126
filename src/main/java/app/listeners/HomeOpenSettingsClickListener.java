/*
 * Sends the user from a home-screen dialog to this app's system details page in settings, then
 * closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;

public final class HomeOpenSettingsClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final HomeActivity homeActivity;

    public HomeOpenSettingsClickListener(HomeActivity homeActivity, Dialog dialog) {
        this.homeActivity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        HomeActivity activity = homeActivity;
        // The flag is set before the settings page opens, so it is already in place when the home
        // screen is shown again.
        activity.returningFromSettings = true;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(268435456);
        // The result for request code 111 comes back to the home screen's onActivityResult.
        activity.startActivityForResult(intent, 111);
        dialog.dismiss();
    }
}
