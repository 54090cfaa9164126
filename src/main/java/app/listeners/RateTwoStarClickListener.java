/*
 * Two-star option in the home rating dialog. It calls the static HomeActivity.showRatingView with
 * the dialog binding, then gives level 2 to the activity's ratingBar.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import databinding.DialogHomeRatingFeedbackBinding;

public final class RateTwoStarClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final DialogHomeRatingFeedbackBinding dialogBinding;

    public RateTwoStarClickListener(HomeActivity activity, DialogHomeRatingFeedbackBinding dialogBinding) {
        this.activity = activity;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public void onClick(View v) {
        HomeActivity.showRatingView(dialogBinding);
        // The level is set after the view is shown, as in the one-star listener.
        activity.ratingBar.setLevel(2);
    }
}
