/*
 * Sends the user from a dialog button to this app's system details screen, then closes that
 * dialog. Before leaving, it marks the activity as returning from settings.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class AppSettingsListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public AppSettingsListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        // The flag is set before the screen is launched, and this listener never clears it.
        activity.returningFromSettings = true;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(268435456);
        // Started for a result with request code 111, so the return reaches the activity's
        // onActivityResult under that code.
        activity.startActivityForResult(intent, 111);
        dialog.dismiss();
    }
}
