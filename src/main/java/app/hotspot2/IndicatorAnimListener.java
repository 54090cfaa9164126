/*
 * An animator listener that, when one icon's pulse ends, marks that icon selected in the owning
 * SignalIndicatorAnimator and asks that animator to start its next step.
 */
package app.hotspot2;

import android.animation.Animator;

public final class IndicatorAnimListener implements Animator.AnimatorListener {

	public final SignalIndicatorAnimator owner;

	public final int index;

	public IndicatorAnimListener(SignalIndicatorAnimator animator, int i) {
		owner = animator;
		index = i;
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		try {
			// An Exception here, such as an index outside icons, is printed instead of leaving the
			// callback.
			owner.icons.get(index).setSelected(true);
			owner.animateNext();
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

}
