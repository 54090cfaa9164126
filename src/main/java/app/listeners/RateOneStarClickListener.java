/*
 * One-star option in the home rating dialog. It shows the rating view through HomeActivity's
 * static helper, then sets the activity's ratingBar to level 1.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import databinding.DialogHomeRatingFeedbackBinding;

public final class RateOneStarClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final DialogHomeRatingFeedbackBinding dialogBinding;

    public RateOneStarClickListener(HomeActivity activity, DialogHomeRatingFeedbackBinding dialogBinding) {
        this.activity = activity;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public void onClick(View v) {
        HomeActivity.showRatingView(dialogBinding);
        // The level is set after showRatingView has run on the dialog binding.
        activity.ratingBar.setLevel(1);
    }
}
