/*
 * Allow button of MainActivity's notification dialog: it flags the application as active, opens
 * this app's notification settings and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDialogAllowListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public NotificationDialogAllowListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MyApplication instance = MyApplication.instance;
        Intrinsics.checkNotNull(instance);
        // isActive is set on the shared application object before the settings screen starts.
        instance.isActive = true;
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456);
        MainActivity activity = this.activity;
        // The channel id extra is passed as the int 1235, the same number used as the request code
        // below.
        Intent settingsIntent = intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
                .putExtra("android.provider.extra.CHANNEL_ID", 1235);
        Intrinsics.checkNotNullExpressionValue(settingsIntent, "putExtra(...)");
        // The result comes back to MainActivity's onActivityResult under request code 1235.
        activity.startActivityForResult(settingsIntent, 1235);
        dialog.dismiss();
    }
}
