/*
 * Bounds how long the interstitial flow waits for a load. When the countdown ends, an ad already
 * stored in ads[0] is shown. Otherwise, if loading[0] is still set, the flow is ended through
 * AdManager. ads and loading are the same one-element holders that InterstitialLoadCallback
 * writes, so each side sees the other's result.
 */
package sdk.daily.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdTimeoutTimer extends CountDownTimer {
    public final AdManager manager;
    public final boolean dismissDialog;
    public final InterstitialAd[] ads;
    public final Context context;
    public final boolean[] loading;
    public AdTimeoutTimer(AdManager manager, long intervalMs, InterstitialAd[] ads, Context context, boolean[] loading) {
        // onTick is empty, so the 10 ms interval has no effect beyond the total wait.
        super(intervalMs, 10L);
        this.manager = manager;
        this.dismissDialog = false;
        this.ads = ads;
        this.context = context;
        this.loading = loading;
    }
    @Override
    public void onFinish() {
        if (dismissDialog) {
            manager.dialog.dismiss();
        }
        if (ads[0] != null) {
            ads[0].show((Activity) context);
        }
        else if (loading[0]) {
            // A load answering after this is ignored (InterstitialLoadCallback).
            loading[0] = false;
            AdManager.finishInterstitial();
        }
    }
    @Override
    public void onTick(long millisUntilFinished) {
    }
}
