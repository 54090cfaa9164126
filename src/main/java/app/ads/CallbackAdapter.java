/*
 * Adapts a splash callback to a ConfigResponseListener target: error, warning and response calls
 * are forwarded unchanged. onProceed decides whether an ad runs before the splash continues,
 * reading shared preferences and static fields on AdManager. An app-open status of 1 with a ready
 * splash activity leads to a custom promo dialog, an AdMob app-open load or an interstitial chosen
 * from a platform queue, according to the stored splash ad type. Every other case calls the
 * target's callback.onProceed at once. On the ad paths the splash callback is wrapped in an
 * AdManager or load callback, which completes it later, or at once when nothing can be shown.
 */
package app.ads;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;


import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_SplashActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.splash.AdItem;
import ads.splash.SplashCallback;
import ads.splash.ConfigResponseListener;

import sdk.daily.ads.AdManager;
import sdk.daily.ads.AdTimeoutTimer;
import sdk.daily.ads.AppOpenAdCallback;
import sdk.daily.ads.AppOpenManager;
import sdk.daily.ads.InterstitialAdCallback;
import sdk.daily.ads.InterstitialLoadCallback;
import sdk.daily.ads.NativePromoCloseListener;
import sdk.daily.ads.NativePromoDialog;
import sdk.daily.ads.PromoDialog;
import sdk.daily.ads.PromoDialogCloseListener;
import sdk.daily.ads.SplashAdCallback;
import sdk.daily.ads.SplashAppOpenLoadCallback;

/**
 * onProceed, onError, onWarning and onResponse cast target to ConfigResponseListener; kind is not
 * read. A target of the wrong type throws ClassCastException.
 */
final public class CallbackAdapter implements SplashCallback {
    public final int kind;
    /**
     * Read as a ConfigResponseListener for its splashActivity, activity and callback fields.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProceed() {
        // Defaults to 0 when unset, which sends the call straight to the fallback onProceed at the
        // end.
        int appOpenAdStatus =
                AdManager.prefs.getInt("app_AppOpenAdStatus", 0);
        final ConfigResponseListener splashCallback = (ConfigResponseListener) this.target;

        if (appOpenAdStatus == 1 && splashCallback.splashActivity.isReady()) {
            // With adShowStatus 0 no ad path runs and the splash proceeds at once.
            if (AdManager.adShowStatus == 0) {
                splashCallback.callback.onProceed();
                return;
            }
            // Both default to empty. AppOpen with no stored ID fails both type checks, so it falls
            // to the final else and proceeds.
            String splashAdType = AdManager.prefs.getString("app_splashAdType","");
            String storedAppOpenId = AdManager.prefs.getString("AppOpenID","");

            if(splashAdType.equals("AppOpen") && !storedAppOpenId.isEmpty()) {
                // Compared ignoring case, so "ON" or "On" also picks the custom promo path.
                if (AdManager.customAppOpen.equalsIgnoreCase("on")) {
                    AdManager adManager = AdManager.getInstance(splashCallback.activity);

                    // The splash callback is parked on adManager as interstitialCallback. Every
                    // exit below either leaves it set for the promo's close listener or completes
                    // and nulls it.
                    AdManager.AdFinishedCallback local = new AppOpenAdCallback(splashCallback.callback);
                    adManager.interstitialCallback = local;
                    adManager.interstitialShowCount++;
                    if (AdManager.adShowStatus == 0) {
                        adManager.interstitialCallback.onFinished();
                        adManager.interstitialCallback = null;
                        return;
                    }

                    // Reopens the preferences file named after the package in private mode and
                    // replaces the static AdManager.prefs for all later reads.
                    AdManager.prefs = AdManager.appContext.getSharedPreferences(AdManager.appContext.getPackageName(), Context.MODE_PRIVATE);

                    // ================= Custom =================
                    AdManager admanager = AdManager.getInstance(AdManager.appContext);

                    AdItem ad = admanager.pickCustomAd("AppOpen");
                    if (ad != null) {
                        try {
                            // When show succeeds, the method returns with interstitialCallback
                            // still set; it is not completed here.
                            NativePromoDialog promo = new NativePromoDialog(AdManager.appContext, 2131886829);
                            promo.context=AdManager.appContext;
                            promo.ad = ad;
                            promo.setCanceledOnTouchOutside(false);
                            promo.setCancelable(false);
                            promo.listener = new NativePromoCloseListener(adManager, promo);
                            promo.show();
                            return;
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                    // Reached when there is no custom AppOpen item or the promo failed. Completing
                    // and then nulling the callback lets the splash continue and stops onFinished
                    // from firing twice.
                    if (adManager.interstitialCallback != null) {
                        adManager.interstitialCallback.onFinished();
                        adManager.interstitialCallback = null;
                    }

                } else {
                    // A new AppOpenManager is created on every call when customAppOpen is not
                    // "on".
                    splashCallback.splashActivity.appOpenManager = new AppOpenManager(splashCallback.activity);

                    // Built before the availability check, so it is used only when a load is
                    // started below.
                    SplashAdCallback splashAdCallback = new SplashAdCallback(splashCallback.splashActivity, splashCallback.callback);

                    // When the new manager already reports an ad, the method returns without
                    // loading or proceeding.
                    if (splashCallback.splashActivity. appOpenManager.isAdAvailable()) {
                        return;
                    }
                    // loadCallback is stored on the manager before load, so the object that
                    // receives the load result is also reachable from the manager.
                    splashCallback.splashActivity. appOpenManager.loadCallback = new SplashAppOpenLoadCallback(splashCallback.splashActivity.appOpenManager, splashAdCallback);
                    AdRequest request = new AdRequest.Builder().build();
                    // Loads from the static AppOpenManager.adUnitId; the stored AppOpenID only has
                    // to be non-empty for this branch to run.
                    AppOpenAd.load(splashCallback.activity, AppOpenManager.adUnitId, request, splashCallback.splashActivity. appOpenManager.loadCallback);
                }
            }
            else if(splashAdType.equals("Interstitial")){

                    AdManager adManager = AdManager.getInstance(splashCallback.activity);

                    // The splash callback is parked as in the app-open path. The show count rises
                    // even when the status check below finishes at once.
                    AdManager.AdFinishedCallback local = new InterstitialAdCallback(splashCallback.callback);
                    adManager.interstitialCallback = local;
                    adManager.interstitialShowCount++;
                    if (AdManager.adShowStatus == 0) {
                        adManager.interstitialCallback.onFinished();
                        adManager.interstitialCallback = null;
                        return;
                    }
                    // The sequence count rises once per interstitial attempt and decides which
                    // alternate entry is picked below.
                    adManager.interstitialSequenceCount++;
                    int howShowAd = AdManager.prefs.getInt("app_howShowAdInterstitial", 0);
                    String adPlatformSequence = AdManager.prefs.getString("app_adPlatformSequenceInterstitial", "");
                    String alernateShowAd = AdManager.prefs.getString("app_alernateAdShowInterstitial", "");
                    // The queue is rebuilt from scratch on each call. Its head decides which
                    // platform is tried, and the rest stays on adManager.
                    adManager.interstitialAdQueue = new ArrayList<>();
                    // Mode 0 copies the comma list in order, so "Admob,MyCustomAds" gives [Admob,
                    // MyCustomAds].
                    if (howShowAd == 0 && !adPlatformSequence.isEmpty()) {
                        String[] sequence = adPlatformSequence.split(",");
                        for (int i = 0; i < sequence.length; i++) {
                            adManager.interstitialAdQueue.add(sequence[i]);
                        }
                    } else if (howShowAd == 1 && !alernateShowAd.isEmpty()) {
                        String[] sequenceAlernateShowAd = alernateShowAd.split(",");
                        for (int i = 0; i < 11; i++) {
                            if (adManager.interstitialSequenceCount % sequenceAlernateShowAd.length == i) {
                                adManager.interstitialAdQueue.add(sequenceAlernateShowAd[i]);
                            }
                        }
                        // An empty main list splits into one empty string, which differs from the
                        // head and is appended. When the alternate step added nothing, the size
                        // check keeps the queue empty.
                        String[] sequence = adPlatformSequence.split(",");
                        for (int i = 0; i < sequence.length; i++) {
                            if (adManager.interstitialAdQueue.size() != 0 && !adManager.interstitialAdQueue.get(0).equals(sequence[i])) {
                                adManager.interstitialAdQueue.add(sequence[i]);
                            }
                        }
                    } else if (adManager.interstitialCallback != null) {
                        adManager.interstitialCallback.onFinished();
                        adManager.interstitialCallback = null;
                    }

                    if (adManager.interstitialAdQueue.size() != 0) {
                        String next = adManager.interstitialAdQueue.get(0);
                        // One-element arrays give the load callback and the timeout timer a
                        // shared, mutable flag and ad slot.
                        final boolean[] isAdLoaded = {true};
                        // The loading dialog is built and stored on adManager here but not shown
                        // in this method.
                        adManager.dialog = new Dialog(splashCallback.activity);
                        View loadingView = LayoutInflater.from(splashCallback.activity).inflate(2131492979, null);
                        adManager.dialog.setContentView(loadingView);
                        adManager.dialog.setCancelable(false);
                        adManager.dialog.getWindow().setLayout(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT
                        );
                        ImageView gifImage = (ImageView) loadingView.findViewById(2131296679);
                        gifImage.setImageResource(2131623937);
                        adManager.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Both the queue head and admobShowStatus == 1 are required; otherwise the
                        // last else completes the callback.
                        if (next.equals("Admob") && AdManager.admobShowStatus == 1) {

                            // With adLoadIdsType 0, nextAdId is called twice and the second ID is
                            // loaded; otherwise the first ID is used.
                            String interstitialAdID = AdManager.nextAdId("I");
                            String interstitialAdIDFB = interstitialAdID;
                            if (AdManager.adLoadIdsType == 0) {
                                interstitialAdIDFB = AdManager.nextAdId("I");
                            }
                            final InterstitialAd[] mInterstitialAd = {null};

                            AdRequest adRequest = new AdRequest.Builder().build();

                            InterstitialAd.load(AdManager.appContext, interstitialAdIDFB, adRequest, new InterstitialLoadCallback(adManager, mInterstitialAd, isAdLoaded, splashCallback.activity));
                            // The timer starts right after the load request and shares the same
                            // isAdLoaded flag and ad holder with the load callback.
                            new AdTimeoutTimer(adManager, 5000, mInterstitialAd, splashCallback.activity, isAdLoaded).start();
                        } else if (next.equals("MyCustomAds") && AdManager.customAdShowStatus == 1) {
                            AdManager.getInstance(AdManager.appContext);
                            AdItem ad = AdManager.pickCustomAd("Interstitial");
                            // If there is no item or the promo throws, showNextInterstitial runs instead,
                            // and the method returns either way.
                            if (ad != null) {
                                try {
                                    PromoDialog promo = new PromoDialog(AdManager.appContext, ad);
                                    promo.setCanceledOnTouchOutside(false);
                                    promo.setCancelable(false);
                                    promo.listener = new PromoDialogCloseListener(adManager, promo);
                                    promo.show();
                                    return;
                                } catch (Exception ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                            AdManager.getInstance(AdManager.appContext).showNextInterstitial(AdManager.appContext);
                            return;
                        } else {
                            if (adManager.interstitialCallback != null) {
                                adManager.interstitialCallback.onFinished();
                                adManager.interstitialCallback = null;
                            }
                        }
                    }
                    // Every interstitial outcome returns here or earlier, so the fallback
                    // onProceed at the end is never reached from this branch.
                    return;

            }
            else{
                // Any other splash ad type proceeds at once, as does AppOpen with no stored ID.
                splashCallback.callback.onProceed();
            }

            return;

        }

        // Sinon fallback
        splashCallback.callback.onProceed();
    }

    @Override
    public void onError(String message) {
        ((ConfigResponseListener) this.target).callback.onError(message);
    }

    /**
     * Nothing is forwarded on close.
     */
    @Override
    public void onClosed() {

    }

    @Override
    public void onWarning(String message) {
        ((ConfigResponseListener) this.target).callback.onWarning(message);
    }

    @Override
    public void onResponse(JSONObject j) {
        ((ConfigResponseListener) this.target).callback.onResponse(j);
    }
}
