/*
 * Runs one round of the hotspot screen's pulse effect, then reschedules itself. Two pulse views
 * grow to 1.5 times their size and fade out, each at its own speed. At the end of each animation,
 * the view snaps back to full size and full opacity. The runnable reposts itself on the activity's
 * handler every 1500 ms, so the loop goes on until it is removed from that handler.
 */
package app.listeners;

import daily.detail.wificonnectionanywhere.activity.HotspotActivity;
import databinding.ActivityHotspotBinding;

public final class PulseAnimationRunnable implements Runnable {
    public final HotspotActivity activity;

    public PulseAnimationRunnable(HotspotActivity hotspotActivity) {
        this.activity = hotspotActivity;
    }

    @Override
    public final void run() {
        HotspotActivity hotspotActivity = activity;

        ActivityHotspotBinding binding = hotspotActivity.binding;

        // pulseOne grows to 1.5x and fades to alpha 0 over 1000 ms.
        binding.pulseOne.animate()
                .scaleX(1.5F)
                .scaleY(1.5F)
                .alpha(0.0F)
                .setDuration(1000L)
                .withEndAction(new Runnable() {
                    @Override
                    public final void run() {
                        HotspotActivity innerHotspotActivity = activity;

                        ActivityHotspotBinding innerBinding = innerHotspotActivity.binding;

                        // The end action puts scale and alpha back to 1, so the next round starts
                        // from the rest state and doesn't build on the last one.
                        innerBinding.pulseOne.setScaleX(1.0F);
                        ActivityHotspotBinding innerBinding2 = innerHotspotActivity.binding;

                        innerBinding2.pulseOne.setScaleY(1.0F);
                        ActivityHotspotBinding innerBinding3 = innerHotspotActivity.binding;

                        innerBinding3.pulseOne.setAlpha(1.0F);
                    }
                });

        HotspotActivity hotspotActivity2 = activity;

        ActivityHotspotBinding binding2 = hotspotActivity2.binding;

        // pulseTwo runs the same animation in 700 ms, so the two rings finish at different times
        // and don't move in step.
        binding2.pulseTwo.animate()
                .scaleX(1.5F)
                .scaleY(1.5F)
                .alpha(0.0F)
                .setDuration(700L)
                .withEndAction(new Runnable() {
                    @Override
                    public final void run() {
                        HotspotActivity innerHotspotActivity = activity;

                        ActivityHotspotBinding innerBinding = innerHotspotActivity.binding;

                        innerBinding.pulseTwo.setScaleX(1.0F);
                        ActivityHotspotBinding innerBinding2 = innerHotspotActivity.binding;

                        innerBinding2.pulseTwo.setScaleY(1.0F);
                        ActivityHotspotBinding innerBinding3 = innerHotspotActivity.binding;

                        // This resets pulseTwo the same way as pulseOne, after its shorter
                        // animation.
                        innerBinding3.pulseTwo.setAlpha(1.0F);
                    }
                });

        HotspotActivity hotspotActivity3 = activity;
        // The repost comes after 1500 ms, which is longer than both animations (1000 and 700 ms),
        // so both have ended and been reset before the next round.
        hotspotActivity3.handler.postDelayed(this, 1500L);
    }

}
