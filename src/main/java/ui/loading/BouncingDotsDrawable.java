/*
 * Draws three dots in a row and animates each dot's scale from 1 down to 0.3 and back. The delays
 * are staggered so the dots pulse in turn. b creates one repeating animator per dot, whose
 * listener writes that dot's entry in scales and invalidates. a reads scales on each draw.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class BouncingDotsDrawable extends k4.a_2 {

    public final float[] scales = {1f, 1f, 1f};

    @Override
    public final void a(Canvas canvas, Paint paint) {
        // Example: for 100x100 bounds the radius is (100-8)/6 ≈ 15.33 and the spacing is 2*15.33+4
        // ≈ 34.67. The dots are centred at x ≈ 15.33, 50 and 84.67, so the outer edges touch 0 and
        // 100.
        float radius = (Math.min(g.width(), g.height()) - 8f) / 6f;
        float dotSpacing = radius * 2f + 4f;
        // Centre dot sits in the middle; half sizes use integer division
        float startX = (g.width() / 2) - dotSpacing;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(startX + i * dotSpacing, g.height() / 2);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0f, 0f, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public final ArrayList<ValueAnimator> b() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Over a 750 ms cycle, these delays start each dot 120 ms after the one before it.
        int[] delays = {120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator anim = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            anim.setDuration(750L);
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setStartDelay(delays[i]);
            ValueAnimator.AnimatorUpdateListener updateListener = animation -> {
                scales[index] = (float) animation.getAnimatedValue();
                invalidateSelf();
            };
            // Each animator is paired with its update listener in the inherited map d rather than
            // given the listener directly.
            d.put(anim, updateListener);
            animators.add(anim);
        }
        return animators;
    }
}
