/*
 * On each scroll change, compares the embedded location block with the scroll view's visible area.
 * When the block lies wholly inside, the star animation starts once; when it is wholly out of
 * sight, the animation is reset. The activity's wasShown flag links the two branches so the
 * animation can replay on each return.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import v4.MainBinding;

/** Drives the rating-bar animation based on whether the location-block is fully visible in the ScrollView. */
public final class HomeScrollListener implements ViewTreeObserver.OnScrollChangedListener {

	public final HomeActivity activity;

	public HomeScrollListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollChanged() {
		HomeActivity a = activity;
		View locationBlock = a.findViewById(R.id.embeded_layout);
		Intrinsics.checkNotNullExpressionValue(locationBlock, "findViewById(...)");
		Rect visibleRect = new Rect();
		MainBinding binding = a.binding;
		if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
		// The drawing rect is the visible area in content coordinates, e.g. scrollY 300 and height
		// 1000 give 300 to 1300; a block at y 500, height 400 ends at 900 and counts as fully
		// visible.
		binding.scrollView.getDrawingRect(visibleRect);
		float top    = locationBlock.getY();
		int   height = locationBlock.getHeight();
		if (visibleRect.top < top && visibleRect.bottom > top + (float) height) {
			// wasShown stops the animation restarting on every further scroll event.
			if (!a.wasShown) {
				a.wasShown = true;
				SignalIndicatorAnimator starAnimator = a.starViews;
				if (starAnimator == null) { Intrinsics.throwUninitializedPropertyAccessException("ratingbar"); throw null; }
				starAnimator.started = false;
				starAnimator.animating = true;
				starAnimator.step = 0;
				starAnimator.animateNext();
			}
		} else {
			Rect partialRect = new Rect();
			MainBinding b2 = a.binding;
			if (b2 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
			b2.scrollView.getHitRect(partialRect);
			// getLocalVisibleRect is false only when no part of the block is on screen; a partly
			// visible block neither starts nor resets the animation.
			if (!a.findViewById(R.id.embeded_layout).getLocalVisibleRect(partialRect)) {
				a.wasShown = false;
				SignalIndicatorAnimator starAnimator2 = a.starViews;
				if (starAnimator2 == null) { Intrinsics.throwUninitializedPropertyAccessException("ratingbar"); throw null; }
				starAnimator2.reset();
			}
		}
	}
}
