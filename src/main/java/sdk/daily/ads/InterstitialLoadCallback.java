/*
 * Handles the result of an interstitial load that AdTimeoutTimer is also waiting on, sharing its
 * one-element ads and loading arrays. A result that arrives after loading[0] has been cleared is
 * dropped. Otherwise a loaded ad is stored, given a full-screen callback and shown, while a
 * failure empties the slot and ends the flow through AdManager.
 */
package sdk.daily.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.splash.InterstitialCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;
    public final InterstitialAd[] ads;
    public final boolean dismissDialog;
    public final boolean[] loading;
    public final Context context;
    public InterstitialLoadCallback(AdManager manager, InterstitialAd[] ads, boolean[] loading, Context context) {
        this.manager = manager;
        this.ads = ads;
        this.dismissDialog = false;
        this.loading = loading;
        this.context = context;
    }
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        if (!loading[0]) {
            return; // too late: AdTimeoutTimer already let the flow go on
        }
        ads[0] = interstitialAd;
        if (dismissDialog) {
            manager.dialog.dismiss();
        }
        // loading[0] is cleared before the ad is shown, so the flag no longer reports a pending
        // load once this callback has acted.
        loading[0] = false;
        ads[0].setFullScreenContentCallback(new InterstitialCallback(this));
        ads[0].show((Activity) context);
    }
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        if (!loading[0]) {
            return;
        }
        Log.i("ContentValues", adError.getMessage());
        // With ads[0] null and loading[0] false, AdTimeoutTimer's onFinish takes neither branch
        // after a failure, so the flow is ended only here.
        ads[0] = null;
        loading[0] = false;
        if (dismissDialog) {
            manager.dialog.dismiss();
        }
        AdManager.finishInterstitial();
    }
}
