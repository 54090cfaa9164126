/*
 * Sets the home screen's star indicator to level 4 when clicked.
 */
package app.listeners;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

public final class HomeRatingFourListener implements View.OnClickListener {
	public final HomeActivity activity;

	public HomeRatingFourListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SignalIndicatorAnimator ratingBar = activity.starViews;
		// If starViews is unassigned, the click throws UninitializedPropertyAccessException naming
		// 'ratingbar'; the throw null after it is never reached.
		if (ratingBar == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
			throw null;
		}
		ratingBar.setLevel(4);
	}
}
