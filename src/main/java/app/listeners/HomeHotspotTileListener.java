/*
 * Handles taps on the home screen's hotspot tile: it records the click, sets action 10, then
 * decides whether to open the selected screen now. A boolean in the slideshow_pref preferences
 * records whether the notification permission was already asked; once it is true, every tap goes
 * straight to openSelectedScreen. On the first tap, on API 33 and above without the permission, it
 * shows a notification dialog and does not open the screen. The dialog's allow button uses
 * OpenNotificationSettingsClickListener and its dismiss button NotificationLaterListener. The
 * activity's notificationPending flag carries the dialog state between this method and the
 * activity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.hotspot2.PrefsHelper;
import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import v4.NotificationDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HomeHotspotTileListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeHotspotTileListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        MyApplication.registerClick();
        HomeActivity activity = this.activity;
        activity.selectedAction = 10;
        Intrinsics.checkNotNull(MyApplication.instance);
        // Points the static PrefsHelper field at the slideshow_pref file so that getBoolean reads
        // from it.
        PrefsHelper.m_csPref = activity.getSharedPreferences("slideshow_pref", 0);
        // On the first tap only mark the permission as asked and request it if needed
        if (!PrefsHelper.getBoolean("notification_permission", false)) {
            // Fetched again and stored so the editor below writes to the same file the read came
            // from; a null result throws before any write.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("slideshow_pref", 0);
            PrefsHelper.m_csPref = sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("m_csPref");
                throw null;
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("notification_permission", true);
            // commit writes synchronously, so the flag is saved before the dialog or screen below
            // appears, and this whole branch is skipped on every later tap.
            editor.commit();
            // Below API 33 there is no runtime notification permission, so the first tap opens
            // the screen as a later one does; so does an already granted permission.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                    activity.notificationPending = false;
                } else if (!activity.notificationPending) {
                    // The dialog is built only when notificationPending is false, so a second tap
                    // cannot stack a second dialog.
                    NotificationDialogBinding dialogBinding = NotificationDialogBinding.inflate(LayoutInflater.from(activity));
                    Dialog dialog = new Dialog(activity, 2131886374);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(dialogBinding.root);
                    dialog.show();
                    OpenNotificationSettingsClickListener allowListener = new OpenNotificationSettingsClickListener(activity, dialog);
                    dialogBinding.allowButton.setOnClickListener(allowListener);
                    NotificationLaterListener cancelListener = new NotificationLaterListener(dialog);
                    dialogBinding.dismissButton.setOnClickListener(cancelListener);
                    // Set after the dialog is shown; this makes the check below skip
                    // openSelectedScreen.
                    activity.notificationPending = true;
                }
            }
            // Example: on API 33 with the permission denied and no dialog yet, the dialog shows,
            // pending becomes true and no screen opens. On API 30, pending is left untouched and
            // the screen opens only if pending was already false.
            if (!activity.notificationPending) {
                activity.openSelectedScreen();
            }
            return;
        }
        // Every tap after the first skips all permission steps and opens the screen directly.
        activity.openSelectedScreen();
    }
}
