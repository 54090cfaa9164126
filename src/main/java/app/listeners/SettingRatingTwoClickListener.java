/*
 * Click handler on the settings screen that sets level 2 on the SignalIndicatorAnimator held in
 * SettingActivity's loadingDialog field. The other SettingRating listeners differ only in the
 * level.
 */
package app.listeners;

import android.view.View;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingRatingTwoClickListener implements View.OnClickListener {
    public final SettingActivity settings;

    public SettingRatingTwoClickListener(SettingActivity settingActivity) {
        this.settings = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SignalIndicatorAnimator signalIndicatorAnimator = this.settings.loadingDialog;
        if (signalIndicatorAnimator != null) {
            signalIndicatorAnimator.setLevel(2);
        } else {
            // A null loadingDialog throws UninitializedPropertyAccessException naming "ratingbar",
            // so the field must be assigned before the rating views take clicks.
            Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
            throw null;
        }
    }
}
