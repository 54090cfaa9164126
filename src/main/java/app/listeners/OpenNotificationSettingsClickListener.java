/*
 * Dialog button handler that opens the app's notification settings page in the system settings,
 * with a request code, and then dismisses the dialog. Before leaving, it sets the application's
 * isActive flag on the shared MyApplication instance.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

public final class OpenNotificationSettingsClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public OpenNotificationSettingsClickListener(HomeActivity hostActivity, Dialog dialog) {
        this.activity = hostActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MyApplication myApplication = MyApplication.instance;
        // The flag is set on the static MyApplication instance before the settings screen is
        // opened.
        myApplication.isActive = true;
        // Flag 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456);
        HomeActivity hostActivity = activity;
        Intent putExtra2 = intent.putExtra(
                "android.provider.extra.APP_PACKAGE",
                hostActivity.getPackageName()).putExtra(
                "android.provider.extra.CHANNEL_ID",
                1235);
        // 1235 is the request code, so a result handler in HomeActivity has to match that value.
        // The same number is also put in the channel extra above.
        hostActivity.startActivityForResult(putExtra2, 1235);
        dialog.dismiss();
    }
}
