/*
 * Keeps the settings screen's notification switch and the PERMISSION_SWITCH_NOTI preference in
 * step with the notification permission. Turning the switch on with the permission granted keeps
 * it on and stores true. Turning it on without the permission shows the notification dialog,
 * forces the switch back off and stores false. Turning it off stores false. initPrefs runs before
 * every PrefsHelper write.
 */
package app.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import app.hotspot2.PrefsHelper;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;
import v4.NotificationDialogBinding;
import v4.SettingActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public NotificationSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SettingActivity activity = this.activity;
        if (isChecked) {
            if (activity.hasNotificationPermission()) {
                SettingActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // setChecked(true) on an already checked switch does not call this listener again,
                // because CompoundButton notifies only on a change.
                binding.switchNotification.setChecked(true);
                activity.initPrefs();
                PrefsHelper.putBoolean("PERMISSION_SWITCH_NOTI", true);
                return;
            }
            // Permission missing: ask for it and keep the switch off
            NotificationDialogBinding dialogBinding = NotificationDialogBinding.inflate(LayoutInflater.from(activity));
            Dialog dialog = new Dialog(activity, 2131886374);
            dialog.requestWindowFeature(1);
            dialog.setContentView(dialogBinding.root);
            dialog.show();
            // Allow opens notification settings through NotificationSettingsClickListener; cancel
            // only closes the dialog. The switch stays off after either button.
            NotificationSettingsClickListener allowListener = new NotificationSettingsClickListener(activity, dialog);
            dialogBinding.allowButton.setOnClickListener(allowListener);
            DismissListener cancelListener = new DismissListener(dialog);
            dialogBinding.dismissButton.setOnClickListener(cancelListener);
            SettingActivityBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This changes the state, so the listener runs again with isChecked false and stores
            // false. Then this call stores false once more.
            binding.switchNotification.setChecked(false);
            activity.initPrefs();
            PrefsHelper.putBoolean("PERMISSION_SWITCH_NOTI", false);
            return;
        }
        // Switch turned off: only the stored flag changes, and the permission itself is left as
        // is.
        activity.initPrefs();
        PrefsHelper.putBoolean("PERMISSION_SWITCH_NOTI", false);
    }
}
