package app.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.util.Objects;

import androidx.core.content.ContextCompat;
import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import v4.NotificationDialogBinding;
import app.hotspot2.PrefsHelper;

/**
 * Action 10 handler. On the first tap ever, it records the ask and may show the notification
 * permission dialog; later taps open the selected screen.
 */
public final class HotspotTileListener implements View.OnClickListener {
    public final MainActivity menuActivity;

    public HotspotTileListener(MainActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(MyApplication.instance);
        MyApplication.registerClick();
        this.menuActivity.selectedAction = 10;
        Objects.requireNonNull(MyApplication.instance);
        // Check and request POST_NOTIFICATIONS permission for Android 13+ on the first tap only
        PrefsHelper.m_csPref = this.menuActivity.getSharedPreferences("slideshow_pref", 0);
        // The flag is committed before any dialog shows, so the dialog is offered only on the
        // first tap, even if the process dies afterwards.
        boolean notificationAsked = PrefsHelper.getBoolean("notification_permission", false);
        if (!notificationAsked) {
            SharedPreferences sharedPreferences = this.menuActivity.getSharedPreferences("slideshow_pref", 0);
            PrefsHelper.m_csPref = sharedPreferences;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("notification_permission", true);
            editor.commit();

            // Below API 33, or with the permission already granted, the first tap opens the
            // screen at once; otherwise it waits for the dialog's answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 (API 33) and above
                if (ContextCompat.checkSelfPermission(
                        this.menuActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED) {

                    // Permission already granted — no dialog needed
                    this.menuActivity.notificationPending = false;

                } else {

                    // notificationPending stops a second dialog from opening while one is waiting
                    // for an answer.
                    if (!this.menuActivity.notificationPending) {

                        // Permission not granted yet — show custom dialog
                        NotificationDialogBinding notificationDialog = NotificationDialogBinding.inflate(LayoutInflater.from(this.menuActivity));

                        Dialog notificationDialogview = new Dialog(this.menuActivity, R.style.round_corner);
                        notificationDialogview.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        notificationDialogview.setContentView(notificationDialog.root);
                        notificationDialogview.show();

                        // Allow goes to NotificationDialogAllowListener and Later to
                        // NotificationLaterListener; both get the same dialog.
                        NotificationDialogAllowListener dialogAllowListener = new NotificationDialogAllowListener(menuActivity, notificationDialogview);
                        notificationDialog.allowButton.setOnClickListener(dialogAllowListener);

                        NotificationLaterListener laterListener = new NotificationLaterListener(notificationDialogview);
                        notificationDialog.dismissButton.setOnClickListener(laterListener);
                        // ✅ Mark that we're now waiting for user response
                        this.menuActivity.notificationPending = true;
                    }
                }
            }
            if (!this.menuActivity.notificationPending) {
                this.menuActivity.openSelectedScreen();
            }
        } else {
            this.menuActivity.openSelectedScreen();
        }
    }
}
