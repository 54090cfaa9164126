/*
 * Resets the star images in the home feedback dialog, then sets the activity's ratingBar indicator
 * back to level 0.
 */
package app.listeners;

import android.view.View;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import databinding.DialogHomeRatingFeedbackBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRatingResetListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final DialogHomeRatingFeedbackBinding binding;

    public HomeRatingResetListener(HomeActivity activity, DialogHomeRatingFeedbackBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        HomeActivity activity = this.activity;
        // The stars in the given binding are reset first, through a static HomeActivity helper,
        // before the indicator level changes.
        HomeActivity.resetRatingStars(binding);
        // This reads the ratingBar field, not the starViews field that the per-star home listeners
        // update.
        SignalIndicatorAnimator ratingbar = activity.ratingBar;
        if (ratingbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
            throw null;
        }
        ratingbar.setLevel(0);
    }
}
