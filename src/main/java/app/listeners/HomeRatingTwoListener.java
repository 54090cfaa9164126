/*
 * Star handler that moves the home activity's starViews indicator to level 2 on each tap.
 */
package app.listeners;

import android.view.View;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRatingTwoListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRatingTwoListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SignalIndicatorAnimator ratingbar = activity.starViews;
        // A null starViews at click time throws UninitializedPropertyAccessException labelled
        // ratingbar, and setLevel is skipped.
        if (ratingbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
            throw null;
        }
        ratingbar.setLevel(2);
    }
}
