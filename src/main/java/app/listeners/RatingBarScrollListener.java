/*
 * Runs on every scroll of MainActivity and drives the star animation in starViews from how much of
 * the embedded layout is visible. When the layout is fully visible, the animation starts once,
 * guarded by wasShown. When it is fully hidden, wasShown is cleared and the stars reset, so the
 * next full reveal animates again. When it is partly visible, nothing changes.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.R;
import kotlin.jvm.internal.Intrinsics;
import v4.MainBinding;

public final class RatingBarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MainActivity activity;

    public RatingBarScrollListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onScrollChanged() {
        // Looked up again on each scroll event. A null result throws here.
        View findViewById = this.activity.findViewById(R.id.embeded_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        Rect rect = new Rect();
        MainBinding mainBinding = this.activity.binding;
        SignalIndicatorAnimator signalIndicatorAnimator = null;
        if (mainBinding != null) {
            mainBinding.scrollView.getDrawingRect(rect);
            float y = findViewById.getY();
            // Example: a drawing rect with top 100 and bottom 900, and a layout at y 300 with
            // height 200, gives 100 < 300 and 900 > 500, so the layout counts as fully inside.
            if (rect.top < y && rect.bottom > findViewById.getHeight() + y) {
                // While wasShown is true, further scrolls with the layout fully visible fall
                // through to the plain return, so the animation does not restart.
                if (!this.activity.wasShown) {
                    MainActivity mainActivity = this.activity;
                    mainActivity.wasShown = true;
                    SignalIndicatorAnimator signalIndicatorAnimator2 = mainActivity.starViews;
                    if (signalIndicatorAnimator2 != null) {
                        signalIndicatorAnimator = signalIndicatorAnimator2;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                        throw null;
                    }
                    // The animator's state is reset before animateNext, so each reveal starts from
                    // step 0.
                    signalIndicatorAnimator.started = false;
                    signalIndicatorAnimator.animating = true;
                    signalIndicatorAnimator.step = 0;
                    signalIndicatorAnimator.animateNext();
                    return;
                }
                return;
            }
            Rect rect2 = new Rect();
            MainBinding mainBinding2 = this.activity.binding;
            if (mainBinding2 != null) {
                mainBinding2.scrollView.getHitRect(rect2);
                // getLocalVisibleRect is false only when no part of the layout is visible. A
                // partly visible layout reaches the return below without a reset.
                if (!this.activity.findViewById(R.id.embeded_layout).getLocalVisibleRect(rect2)) {
                    MainActivity mainActivity2 = this.activity;
                    mainActivity2.wasShown = false;
                    SignalIndicatorAnimator signalIndicatorAnimator3 = mainActivity2.starViews;
                    if (signalIndicatorAnimator3 != null) {
                        signalIndicatorAnimator = signalIndicatorAnimator3;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                        throw null;
                    }
                    signalIndicatorAnimator.reset();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
