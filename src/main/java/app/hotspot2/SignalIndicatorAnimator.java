/*
 * Pulses a row of ImageView icons to 1.2 times their size and marks them selected. animateNext
 * chains five pulses in a row, one per step, and each pulse's end callback starts the next.
 * animateNext does nothing unless animating is already true. setLevel pulses each unselected icon
 * up to the given index on its own and deselects every icon above it. reset cancels the running
 * pulse and clears all selection, but only while started is false.
 */
package app.hotspot2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/*
 * Signal indication icons
 * */
public final class SignalIndicatorAnimator {
	public boolean started = false;
	public boolean animating = false;
	/**
	 * animateNext needs at least five icons, because it reads indices 0 to 4.
	 */
	public List<ImageView> icons;
	public int step = 0;
	public ObjectAnimator animator;
	public int level = 4;

	public void animateNext() {
		if (!animating)
			return;

		// Example: when the pulse at step 4 ends, step becomes 5 and the next call goes to the
		// else branch, which ends the chain.
		if (step < 5) {
			level = 4;
			animating = true;
			PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat(View.SCALE_X, (float) 1.2);
			PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, (float) 1.2);
			animator = ObjectAnimator.ofPropertyValuesHolder(icons.get(step), p1, p2);
			// Repeat count 1 with REVERSE grows the icon for 150 ms and shrinks it back, so each
			// pulse lasts about 300 ms.
			animator.setRepeatCount(1);
			animator.setDuration(150);
			animator.setRepeatMode(ValueAnimator.REVERSE);

			animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {
				}

				@Override
				public void onAnimationEnd(Animator animator) {
					try {
						icons.get(step).setSelected(true);

						step++;
						animateNext();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onAnimationCancel(Animator animator) {
				}

				@Override
				public void onAnimationRepeat(Animator animator) {
				}
			});
			animator.start();
		} else {
			animating = false;
		}
	}

	public void setLevel(final int newLevel) {
		level = newLevel;

		for (int i = 0; i < icons.size(); i++) {
			// Example: level 2 with five icons pulses whichever of icons 0 to 2 are unselected and
			// deselects icons 3 and 4 at once.
			if (i <= level) {
				if (!icons.get(i).isSelected()) {
					PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat(View.SCALE_X, (float) 1.2);
					PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, (float) 1.2);
					ObjectAnimator smallToBig;

					smallToBig = ObjectAnimator.ofPropertyValuesHolder(icons.get(i), p1, p2);
					smallToBig.setRepeatCount(1);
					smallToBig.setDuration(150);
					smallToBig.setRepeatMode(ValueAnimator.REVERSE);
					// When the pulse ends, this listener selects icon i and then calls
					// animateNext.
					smallToBig.addListener(new IndicatorAnimListener(this, i));
					smallToBig.start();
				}
			} else {
				icons.get(i).setSelected(false);
			}
		}
	}

	public void reset() {
		// Once started is true, later calls do nothing. A null or empty icons list leaves started
		// false.
		if (!started) {
			if ((icons != null) && (icons.size() > 0)) {
				animating = false;

				if (animator != null) {
					// Cancelling also delivers onAnimationEnd. animating is cleared first so that
					// the animateNext call there returns at once. The lines below then undo the
					// step++ and the selection made in that callback.
					animator.cancel();
				}

				step = 0;
				started = true;

				for (ImageView icon : icons) {
					icon.setSelected(false);
				}
			}
		}
	}
}
