/*
 * Opens the system notification settings for this app from the settings screen, then closes the
 * dialog that held the button.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final SettingActivity settings;
    public final Dialog dialog;

    public NotificationSettingsClickListener(SettingActivity settingActivity, Dialog dialog) {
        this.settings = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MyApplication application = MyApplication.instance;
        Intrinsics.checkNotNull(application);
        // isActive is set on the shared application object before the app is left. A null
        // MyApplication instance throws before this.
        application.isActive = true;
        Intent addFlags = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456);
        SettingActivity settingActivity = this.settings;
        Intent putExtra = addFlags.putExtra("android.provider.extra.APP_PACKAGE", settingActivity.getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", 1235);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        // Launched for result with request code 1235, so SettingActivity gets that code back on
        // return. The dialog is dismissed only after the launch call returns without throwing.
        settingActivity.startActivityForResult(putExtra, 1235);
        this.dialog.dismiss();
    }
}
