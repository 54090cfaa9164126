/*
 * Star handler in the home rating UI that sets the activity's starViews indicator to level 1.
 */
package app.listeners;

import android.view.View;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRatingOneListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRatingOneListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SignalIndicatorAnimator ratingbar = activity.starViews;
        // starViews is read at click time. If it is still null, an exception naming ratingbar is
        // thrown and no level is set.
        if (ratingbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
            throw null;
        }
        ratingbar.setLevel(1);
    }
}
