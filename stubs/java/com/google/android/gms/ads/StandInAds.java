// Stand-in helper for the Google Mobile Ads SDK (not served): the test switch and the main-thread
// answer shared by every load call of the stand-in classes.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    /** Off by default: every load answers no-fill. Only a test sets it to get loaded ads. */
    public static boolean fill = false;

    private StandInAds() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Answers a load on the main thread: the ad when fill is on, else a no-fill error. */
    public static <T> void answer(AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }

    /** What show() reports on the main thread: shown, then (after any reward) dismissed. */
    public static void showThenDismiss(java.util.function.Supplier<FullScreenContentCallback> callback, Runnable reward) {
        post(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) {
                c.onAdShowedFullScreenContent();
            }
            if (reward != null) {
                reward.run();
            }
            c = callback.get();
            if (c != null) {
                c.onAdDismissedFullScreenContent();
            }
        });
    }
}
