/*
 * Click handler that sets MainActivity's starViews to level 1. It is the same as the other Rating
 * click listeners except for the level.
 */
package app.listeners;

import android.view.View;

import app.hotspot2.SignalIndicatorAnimator;
import kotlin.jvm.internal.Intrinsics;

public final class RatingOneClickListener implements View.OnClickListener {
    public final MainActivity host;

    public RatingOneClickListener(MainActivity mainActivity) {
        this.host = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        SignalIndicatorAnimator signalIndicatorAnimator = this.host.starViews;
        if (signalIndicatorAnimator != null) {
            signalIndicatorAnimator.setLevel(1);
        } else {
            // A null starViews throws UninitializedPropertyAccessException naming "ratingbar", so
            // clicks must not arrive before MainActivity assigns it.
            Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
            throw null;
        }
    }
}
