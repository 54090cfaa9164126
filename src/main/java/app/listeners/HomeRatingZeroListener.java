/*
 * Star handler that sets the home activity's starViews indicator to level 0, the lowest the star
 * listeners set.
 */
package app.listeners;

import android.view.View;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRatingZeroListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRatingZeroListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SignalIndicatorAnimator ratingbar = activity.starViews;
        // starViews is read on every tap; if it is null, the named exception is thrown before
        // setLevel runs.
        if (ratingbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
            throw null;
        }
        ratingbar.setLevel(0);
    }
}
