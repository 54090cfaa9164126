package app.listeners;

import android.view.View;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

/** Rating star 3 — sets rating to 3. */
public final class HomeRatingStar3Listener implements View.OnClickListener {
	public final HomeActivity activity;

	public HomeRatingStar3Listener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SignalIndicatorAnimator ratingBar = activity.ratingAnimator;
		// Fixed value 3. A missing rating animator ends the tap in a NullPointerException from
		// throw null.
		if (ratingBar == null) {
			Z4.g.g("ratingbar");
			throw null;
		}
		ratingBar.setRating(3);
	}
}
