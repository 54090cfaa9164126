/*
 * Click handler that sets the Settings screen's rating indicator to level 4. The indicator is read
 * from the activity's loadingDialog field.
 */
package app.listeners;

import android.view.View;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the fifth star of the Settings rating dialog, which maps to rating 4 there.
 */
public final class SettingRatingFourClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingRatingFourClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SignalIndicatorAnimator ratingbar = activity.loadingDialog;
        // An unset field throws UninitializedPropertyAccessException reported under the name
        // ratingbar, so setLevel never runs and the level stays unchanged.
        if (ratingbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
            throw null;
        }
        ratingbar.setLevel(4);
    }
}
