/*
 * Click listener on the rating feedback panel. It hides the prompt, shows the feedback area and
 * the submit button, then sets the HomeActivity's ratingBar to level 3.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import app.hotspot2.SignalIndicatorAnimator;
import databinding.DialogHomeRatingFeedbackBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RateThreeStarClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final DialogHomeRatingFeedbackBinding panel;

    public RateThreeStarClickListener(HomeActivity activity, DialogHomeRatingFeedbackBinding panel) {
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        HomeActivity activity = this.activity;
        activity.getClass();
        DialogHomeRatingFeedbackBinding panel = this.panel;
        panel.ratingPromptLayout.setVisibility(View.GONE);
        panel.ratingFeedbackLayout.setVisibility(View.VISIBLE);
        panel.submitButton.setVisibility(View.VISIBLE);
        // ratingBar is read only after the panel has changed, so if it is unset the panel has
        // already switched when the exception is thrown.
        SignalIndicatorAnimator ratingbar = activity.ratingBar;
        if (ratingbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
            throw null;
        }

        ratingbar.setLevel(3);
    }
}
