/*
 * Click listener that sets the home activity's star indicator to level 3; the level-4 listener
 * differs only in that number.
 */
package app.listeners;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

/** Rating star 3 — sets rating to 3. */
public final class HomeRatingThreeListener implements View.OnClickListener {
	public final HomeActivity activity;

	public HomeRatingThreeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SignalIndicatorAnimator ratingBar = activity.starViews;
		// Unassigned starViews throws UninitializedPropertyAccessException naming 'ratingbar'.
		if (ratingBar == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
			throw null;
		}
		ratingBar.setLevel(3);
	}
}
