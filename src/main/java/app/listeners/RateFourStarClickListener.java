/*
 * In the home rating dialog, hides the feedback input, shows the thanks text and its container,
 * and sets the activity's shared rating bar to level 4.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import databinding.DialogHomeRatingFeedbackBinding;
import app.hotspot2.SignalIndicatorAnimator;

public final class RateFourStarClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;
    public final DialogHomeRatingFeedbackBinding homeBinding;

    public RateFourStarClickListener(HomeActivity homeActivity, DialogHomeRatingFeedbackBinding homeBinding) {
        this.homeActivity = homeActivity;
        this.homeBinding = homeBinding;
    }

    @Override
    public void onClick(View it) {
        HomeActivity activity = homeActivity;
        DialogHomeRatingFeedbackBinding homeBinding = this.homeBinding;

        homeBinding.feedbackInput.setVisibility(View.GONE);
        homeBinding.thanksText.setVisibility(View.VISIBLE);
        homeBinding.feedbackContainer.setVisibility(View.VISIBLE);
        SignalIndicatorAnimator signalIndicatorAnimator = activity.ratingBar;
        // FeedbackSubmitListener reads this level plus one, so level 4 is submitted as five stars
        // and opens the store listing.
        signalIndicatorAnimator.setLevel(4);
    }
}
