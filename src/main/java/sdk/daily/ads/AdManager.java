/*
 * Reads a cached JSON configuration stored under "response" in the app's preferences and spreads
 * it into static fields and preference keys. It then runs AdMob interstitial, app-open, native and
 * rewarded ads, with in-house "MyCustomAds" as a fallback. For interstitials and natives, a queue
 * of network names is built from a sequence or alternate list kept in preferences. The head of the
 * queue is tried, and showNextInterstitial or showNextNative drops it and tries the next. Ad unit
 * ids come from five-slot arrays, either rotated by preference counters in nextAdId or walked in
 * order by nextInterstitialId. Static callbacks hold the caller's continuation until a flow ends,
 * and prefs must be set by construction before the static helpers run.
 */
package sdk.daily.ads;

import app.ads.CallbackAdapter;
import com.google.android.gms.ads.AdListener;

import com.google.android.gms.ads.MobileAds;

import ads.splash.AdItem;
import ads.splash.NativePreloadFailListener;
import ads.splash.NativePreloadListener;
import ads.splash.NativeLoadFailListener;
import ads.splash.EmptyAdCallback;
import ads.splash.NativeAdLoadCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentInformation;

import daily.detail.wificonnectionanywhere.R;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdManager {

    /**
     * Created lazily by getInstance; every later call returns this same object.
     */
    public static AdManager instance;
    /**
     * Replaced on every getInstance call, so it holds the most recent context passed in.
     * loadAppOpenAd casts the context it receives to Activity.
     */
    public static Context appContext;
    /**
     * Named after the app package and opened in the constructor. nextAdId, nextInterstitialId and
     * showBackPressAd read it without a null check, so an instance must exist first.
     */
    public static SharedPreferences prefs;

    /**
     * Each counter starts at -1 and is incremented before use, so the first event sees 0. With a
     * back-press limit of 3, presses counted 0, 3, 6 pass the modulo check.
     */
    public static int interstitialShowCount = -1, nativeShowCount = -1, interstitialSequenceCount = -1, backPressCount = -1;

    public static String privacyPolicyLink = "";
    /**
     * These are defaults until a stored response is parsed. An adShowStatus of 0 makes every show
     * method finish its callback at once.
     */
    public static int updateAppDialogStatus = 0, redirectOtherAppStatus = 0, dialogBeforeAdShow = 0, adShowStatus = 1, mainClickCntSwAd = 0, innerClickCntSwAd = 0;

    /**
     * Only slot 0 is filled from the config (native slots 0 to 2). A slot set to "NA" is still a
     * non-empty string, and nextAdId skips only empty slots.
     */
    public static final String[] bannerAdIds = {"", "", "", "", ""};
    public static final String[] interstitialAdIds = {"", "", "", "", ""};
    public static final String[] nativeAdIds = {"", "", "", "", ""};
    public static final String[] appOpenAdIds = {"", "", "", "", ""};
    public static final String[] rewardedAdIds = {"", "", "", "", ""};

    /**
     * Has no initial value. showNativeWithPlaceholder sets it before a native flow, and
     * showNativeAd and bindNativeAd call methods on it. The value "random" forces rotation through
     * nextAdId.
     */
    public String nativeAdId;
    public static int admobShowStatus = 0;
    public static int customAdShowStatus = 0;
    /**
     * With 0, each load takes a fresh id from nextAdId. With 2, interstitials walk the id list
     * through nextInterstitialId after each failed load. Other values use the id the caller
     * passes.
     */
    public static int adLoadIdsType = 0;

    /**
     * When non-null, an app-open ad is loading or held for the id in appOpenAdId. It is cleared on
     * a failed load and after each show attempt, so the next load can start.
     */
    public AppOpenManager appOpenManager;
    public InterstitialAd interstitialAd;
    public Dialog dialog;
    /**
     * showInterstitialEvery sets this to true and reads it straight away, so its interval gate
     * always applies. showInterstitial sets it to false and never consults it.
     */
    public boolean isForwardDirection = true;


    /**
     * House ads parsed from the "ad_pref" preferences. The list is parsed again on each pick while
     * it is still empty.
     */
    public static ArrayList<AdItem> customAdItems = new ArrayList<>();
    /**
     * Rotation counters pickCustomAd uses to choose among matching house ads. showCustomNative
     * advances the native counter after each card it shows.
     */
    public static int nativeCustomShownCount = 0;
    public static int interstitialCustomShownCount = 0;
    public static int appOpenCustomShownCount = 0;


    /**
     * Toggles compare case-insensitively against "on". Colours are hex without '#', and every use
     * prepends '#' before Color.parseColor, which throws IllegalArgumentException on an
     * unparseable value.
     */
    public static String nativeAdId1 = "", singlePath = "off", functionalityButtonScreenView = "on", interstitialAdsIn = "on", bigNativeAdsSpaceBox = "on", smallNativeAdsSpaceBox = "on", nativeBannerAdsSpaceBox = "on", bigNativeAdsView = "on", smallNativeAdsView = "on", nativeAdsButtonColor = "03A9F4", nativeAdsBgColor = "E9E9E9", nativeAdsTxtColor = "000000", nativeAdsButtonTxtColor = "ffffff", singleAds = "off", oBanner = "off", privacyScreen = "on", startScreenView = "on", nativeBannerAdsView = "on", rectangleBannerAdsView = "on", customInterstitialUrl = "on", rewardedAdState = "show";
    public static String rewardedVideoAdsView = "on";
    /**
     * Set to true by RewardEarnedListener when the SDK reports an earned reward.
     */
    public static Boolean rewardedEarned = false;
    public RewardedAd rewardedAd;
    public static String customAppOpen = "off";

    public String appOpenAdId = "", interstitialAdId = "";
    public static AdListener adListener;
    /**
     * Hold network names such as "Admob" or "MyCustomAds" taken from preferences. Index 0 is the
     * network being tried now, and the showNext methods pop it on fallback.
     */
    public ArrayList<String> interstitialAdQueue;
    public ArrayList<String> nativeAdQueue;
    /**
     * interstitialCallback is shared by showInterstitial, showInterstitialEvery and showAppOpenAd.
     * A new show therefore replaces any callback still pending from an earlier flow.
     */
    public static AdFinishedCallback backPressCallback, interstitialCallback;
    public AdFinishedCallback rewardCallback;

    /**
     * Preload state for natives, compared against "Start", "Loading", "Loaded" and "Fail".
     * bindNativeAd starts a preload only from Start, when preload is enabled, or from Fail.
     */
    public String nativeLoadState = "Start";
    /**
     * A preloaded ad that the next showNativeAd binds at once instead of making a new request.
     * bindNativeAd resets it to null after each bind.
     */
    public NativeAd cachedNativeAd = null;
    public static final AtomicBoolean nativeReqFlag = new AtomicBoolean(false);

    /** Consent state from the start screen; the ads SDK is started at most once per process. */
    public static ConsentInformation consentInformation;
    public static final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    /**
     * Run when an ad flow ends, whether the ad was shown, skipped or failed, so the caller can
     * continue.
     */
    public interface AdFinishedCallback {
        void onFinished();
    }

    /**
     * Must run before any static helper that touches prefs. A missing or malformed key stops
     * parsing at that point, and the fields already assigned keep their new values.
     */
    public AdManager(Context context) {

        // The queues start empty so that showNextNative and showNextInterstitial can check their
        // size before any show has built them.
        nativeAdQueue = new ArrayList<>();
        interstitialAdQueue = new ArrayList<>();

        appContext = context;
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String storedResponse = prefs.getString("response", "");
        // Resets the per-type rotation counters on each construction, so id rotation restarts at
        // count 0. commit writes synchronously before the counters are read.
        SharedPreferences.Editor counterEditor = prefs.edit();
        counterEditor.putInt("count_admob_B", 0);
        counterEditor.putInt("count_admob_I", 0);
        counterEditor.putInt("count_admob_N", 0);
        counterEditor.putInt("count_admob_AO", 0);
        counterEditor.putString("activityNames", "");
        counterEditor.commit();

        // With no cached response, every setting keeps its field default.
        if (!storedResponse.isEmpty()) {
            // Any JSONException from a missing key is caught at the end and ignored. Settings read
            // before the failing key stay applied, and the rest keep their previous values.
            try {

                JSONObject jsonRootObject = new JSONObject(storedResponse);

                JSONObject appSettingsObject = jsonRootObject.getJSONObject("APP_SETTINGS");
                String appAccLink = appSettingsObject.getString("app_accountLink");
                privacyPolicyLink = appSettingsObject.getString("app_privacyPolicyLink");
                updateAppDialogStatus = appSettingsObject.getInt("app_updateAppDialogStatus");
                redirectOtherAppStatus = appSettingsObject.getInt("app_redirectOtherAppStatus");
                dialogBeforeAdShow = appSettingsObject.getInt("app_dialogBeforeAdShow");
                adShowStatus = appSettingsObject.getInt("app_adShowStatus");
                mainClickCntSwAd = appSettingsObject.getInt("app_mainClickCntSwAd");
                innerClickCntSwAd = appSettingsObject.getInt("app_innerClickCntSwAd");
                singlePath = appSettingsObject.getString("singlepath");
                functionalityButtonScreenView = appSettingsObject.getString("functionalitybuttonscreenview");
                interstitialAdsIn = appSettingsObject.getString("intadsin");
                bigNativeAdsSpaceBox = appSettingsObject.getString("bignativeadsspacebox");
                smallNativeAdsSpaceBox = appSettingsObject.getString("smallnativeadsspacebox");
                nativeBannerAdsSpaceBox = appSettingsObject.getString("nativebanneradsspacebox");
                bigNativeAdsView = appSettingsObject.getString("bignativeadsview");
                smallNativeAdsView = appSettingsObject.getString("smallnativeadsview");
                singleAds = appSettingsObject.getString("singleads");
                oBanner = appSettingsObject.getString("obanner");
                privacyScreen = appSettingsObject.getString("privacyscreen");
                startScreenView = appSettingsObject.getString("startscreenview");

                nativeBannerAdsView = appSettingsObject.getString("nativebanneradsview");
                String regtanglebannerspacebox = appSettingsObject.getString("regtanglebannerspacebox");
                rectangleBannerAdsView = appSettingsObject.getString("regtanglebanneradsview");
                customInterstitialUrl = appSettingsObject.getString("custintadsurl");
                rewardedVideoAdsView = appSettingsObject.getString("rewardedvideoadsview");
                customAppOpen = appSettingsObject.getString("custappopen");

                // An empty colour string keeps the built-in default instead of producing "#"
                // alone.
                if (!appSettingsObject.getString("nativeadsbuttoncolor").equalsIgnoreCase("")) {
                    nativeAdsButtonColor = appSettingsObject.getString("nativeadsbuttoncolor");
                }
                if (!appSettingsObject.getString("nativeadsbgcolor").equalsIgnoreCase("")) {
                    nativeAdsBgColor = appSettingsObject.getString("nativeadsbgcolor");
                }
                if (!appSettingsObject.getString("nativeadstxtcolor").equalsIgnoreCase("")) {
                    nativeAdsTxtColor = appSettingsObject.getString("nativeadstxtcolor");
                }
                if (!appSettingsObject.getString("nativeadsbuttontxtcolor").equalsIgnoreCase("")) {
                    nativeAdsButtonTxtColor = appSettingsObject.getString("nativeadsbuttontxtcolor");
                }

                SharedPreferences.Editor prefEditor = prefs.edit();
                prefEditor.putString("app_name", appSettingsObject.getString("app_name"));
                prefEditor.putString("app_logo", appSettingsObject.getString("app_logo"));
                prefEditor.putString("app_privacyPolicyLink", privacyPolicyLink);
                prefEditor.putInt("app_updateAppDialogStatus", updateAppDialogStatus);
                prefEditor.putString("app_versionCode", appSettingsObject.getString("app_versionCode"));
                prefEditor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                prefEditor.putString("app_newPackageName", appSettingsObject.getString("app_newPackageName"));
                prefEditor.putInt("app_adShowStatus", adShowStatus);
                prefEditor.putInt("app_howShowAdInterstitial", appSettingsObject.getInt("app_howShowAdInterstitial"));
                prefEditor.putString("app_adPlatformSequenceInterstitial", appSettingsObject.getString("app_adPlatformSequenceInterstitial"));
                prefEditor.putString("app_alernateAdShowInterstitial", appSettingsObject.getString("app_alernateAdShowInterstitial"));
                prefEditor.putInt("app_howShowAdNative", appSettingsObject.getInt("app_howShowAdNative"));
                prefEditor.putString("app_adPlatformSequenceNative", appSettingsObject.getString("app_adPlatformSequenceNative"));
                prefEditor.putString("app_alernateAdShowNative", appSettingsObject.getString("app_alernateAdShowNative"));
                prefEditor.putInt("app_howShowAdBanner", appSettingsObject.getInt("app_howShowAdBanner"));
                prefEditor.putString("app_adPlatformSequenceBanner", appSettingsObject.getString("app_adPlatformSequenceBanner"));
                prefEditor.putString("app_alernateAdShowBanner", appSettingsObject.getString("app_alernateAdShowBanner"));
                // Single-ads mode forces the main click count to 100. It also stores back-press
                // ads and native preload as 0, and later blanks every native slot and turns
                // oBanner off.
                if (singleAds.equalsIgnoreCase("on")) {
                    mainClickCntSwAd = 100;
                }
                prefEditor.putInt("app_mainClickCntSwAd", mainClickCntSwAd);
                prefEditor.putInt("app_innerClickCntSwAd", innerClickCntSwAd);
                prefEditor.putInt("app_AppOpenAdStatus", appSettingsObject.getInt("app_AppOpenAdStatus"));

                prefEditor.putString("app_splashAdType", appSettingsObject.getString("app_splashAdType"));

                if (singleAds.equalsIgnoreCase("on")) {
                    prefEditor.putInt("app_backPressAdStatus", 0);
                } else {
                    prefEditor.putInt("app_backPressAdStatus", appSettingsObject.getInt("app_backPressAdStatus"));
                }


                prefEditor.putString("app_backPressAdType", appSettingsObject.getString("app_backPressAdType"));
                prefEditor.putInt("app_backPressAdLimit", appSettingsObject.getInt("app_backPressAdLimit"));

                prefEditor.putString("appAdsButtonColor", appSettingsObject.getString("appAdsButtonColor"));
                prefEditor.putString("appAdsButtonTextColor", appSettingsObject.getString("appAdsButtonTextColor"));
                prefEditor.putInt("appNativeAdPlaceHolder", appSettingsObject.getInt("appNativeAdPlaceHolder"));
                prefEditor.putInt("appBannerAdPlaceHolder", appSettingsObject.getInt("appBannerAdPlaceHolder"));
                prefEditor.putString("appAdPlaceHolderText", appSettingsObject.getString("appAdPlaceHolderText"));
                if (singleAds.equalsIgnoreCase("on")) {
                    prefEditor.putInt("appNativePreLoad", 0);
                } else {
                    prefEditor.putInt("appNativePreLoad", appSettingsObject.getInt("appNativePreLoad"));
                }
                prefEditor.putInt("appBannerPreLoad", appSettingsObject.getInt("appBannerPreLoad"));
                prefEditor.putString("appNativeAdSize", appSettingsObject.getString("appNativeAdSize"));
                prefEditor.putInt("app_ad_analysis", appSettingsObject.getInt("app_ad_analysis"));
                prefEditor.putInt("appBackgroundAppOpenAdStatus", appSettingsObject.getInt("appBackgroundAppOpenAdStatus"));

                prefEditor.commit();

                JSONObject placementObject = jsonRootObject.getJSONObject("PLACEMENT");

                JSONObject admobPlacementObject = placementObject.getJSONObject("Admob");
                admobShowStatus = admobPlacementObject.getInt("ad_showAdStatus");
                adLoadIdsType = admobPlacementObject.getInt("ad_loadAdIdsType");
                String admobAppId = admobPlacementObject.getString("AppID");
                String banner1 = admobPlacementObject.getString("Banner1");
                // Banner slot 0 becomes "NA" when the rectangle banner view is off, so the id no
                // longer counts as empty.
                if (rectangleBannerAdsView.equalsIgnoreCase("on")) {
                    bannerAdIds[0] = admobPlacementObject.getString("Banner1");
                } else {
                    bannerAdIds[0] = "NA";
                }
                interstitialAdIds[0] = admobPlacementObject.getString("Interstitial1");
                rewardedAdIds[0] = admobPlacementObject.getString("RewardedVideo1");

                nativeAdId1 = admobPlacementObject.getString("Native1");

                // Native slots 0, 1 and 2 follow the big, small and native-banner view toggles.
                // nextAdId("N") still rotates across every non-empty slot, whatever size is
                // requested.
                if (bigNativeAdsView.equalsIgnoreCase("on")) {
                    nativeAdIds[0] = admobPlacementObject.getString("Native1");
                } else {
                    nativeAdIds[0] = "NA";
                }

                if (smallNativeAdsView.equalsIgnoreCase("on")) {
                    nativeAdIds[1] = admobPlacementObject.getString("Native2");
                } else {
                    nativeAdIds[1] = "NA";
                }

                if (nativeBannerAdsView.equalsIgnoreCase("on")) {
                    nativeAdIds[2] = admobPlacementObject.getString("Native3");
                } else {
                    nativeAdIds[2] = "NA";
                }

                appOpenAdIds[0] = admobPlacementObject.getString("AppOpen1");

                // The editor is reused after its earlier commit. apply writes the app-open id
                // asynchronously.
                prefEditor.putString("AppOpenID", appOpenAdIds[0]).apply();

                JSONObject customAdsPlacementObject = placementObject.getJSONObject("MyCustomAds");
                customAdShowStatus = customAdsPlacementObject.getInt("ad_showAdStatus");

                // Runs after the custom-ads block, so single-ads mode wins over the per-size
                // native toggles set above.
                if (singleAds.equalsIgnoreCase("on")) {
                    nativeAdIds[0] = "NA";
                    nativeAdIds[1] = "NA";
                    nativeAdIds[2] = "NA";
                    oBanner = "off";
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * The instance is built once from the first context. Later calls only replace appContext, so
     * settings are not re-parsed.
     */
    public static AdManager getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Stores the callback statically, and each path finishes it at most once by calling it and
     * then nulling it.
     */
    public static void showBackPressAd(Context context, AdFinishedCallback callback) {
        backPressCallback = callback;
        // Counted before any check, so presses made while ads are off still move the back-press
        // cadence.
        backPressCount++;

        if (adShowStatus == 0) {
            callback.onFinished();
            backPressCallback = null;
            return;
        }


        // Reads what the constructor or loadSettings stored. If nothing was stored, the status
        // defaults to 0 and back-press ads stay off.
        int backPressStatus = prefs.getInt("app_backPressAdStatus", 0);
        String backPressAdType = prefs.getString("app_backPressAdType", "");
        int backPressAdLimit = prefs.getInt("app_backPressAdLimit", 0);

        if (adShowStatus == 0) {
            if (backPressCallback != null) {
                backPressCallback.onFinished();
                backPressCallback = null;
            }
            return;
        }

        if (backPressStatus == 0) {
            if (backPressCallback != null) {
                backPressCallback.onFinished();
                backPressCallback = null;
            }
            return;
        }

        // A limit of 0 lets every press through. With limit 2, counts 0, 2, 4 reach an ad and the
        // odd counts finish at once.
        if (backPressAdLimit != 0 && backPressCount % backPressAdLimit != 0) {
            if (backPressCallback != null) {
                backPressCallback.onFinished();
                backPressCallback = null;
            }
            return;
        }

        // The inner callback goes through backPressCallback, so the stored callback runs once and
        // is then cleared.
        if (backPressAdType.equals("Interstitial")) {
            getInstance(context).showInterstitial(context, () -> {
                if (backPressCallback != null) {
                    backPressCallback.onFinished();
                    backPressCallback = null;
                }
            });
        } else if (backPressAdType.equals("AppOpen")) {
            getInstance(context).showAppOpenAd(context, () -> {
                if (backPressCallback != null) {
                    backPressCallback.onFinished();
                    backPressCallback = null;
                }
            });
        } else if (backPressAdType.equals("Alternate")) {

            // Alternate mode picks by parity: even counts show an app-open ad and odd counts show
            // an interstitial.
            if (backPressCount % 2 == 0) {
                getInstance(context).showAppOpenAd(context, () -> {
                    if (backPressCallback != null) {
                        backPressCallback.onFinished();
                        backPressCallback = null;
                    }
                });
            } else {
                getInstance(context).showInterstitial(context, () -> {
                    if (backPressCallback != null) {
                        backPressCallback.onFinished();
                        backPressCallback = null;
                    }
                });
            }
        }

    }

    /**
     * Clearing after the call makes later calls no-ops until a new flow stores a callback.
     */
    public static void finishInterstitial() {

        if (interstitialCallback != null) {
            interstitialCallback.onFinished();
            interstitialCallback = null;
        }
    }


    /**
     * Re-parses the stored response, hands EXTRA_DATA to the callback, then runs the redirect and
     * update checks. Unless one of those ends the flow, it starts AdMob and calls onProceed. With
     * no stored response, none of the callback methods is called.
     */
    public final void loadSettings(CallbackAdapter callback, int versionCode) {
        String storedResponse = prefs.getString("response", "");
        SharedPreferences.Editor counterEditor = prefs.edit();
        counterEditor.putInt("count_admob_B", 0);
        counterEditor.putInt("count_admob_I", 0);
        counterEditor.putInt("count_admob_N", 0);
        counterEditor.putInt("count_admob_AO", 0);
        counterEditor.putString("activityNames", "");
        counterEditor.commit();

        if (!storedResponse.isEmpty()) {
            try {

                JSONObject jsonRootObject = new JSONObject(storedResponse);

                JSONObject appSettingsObject = jsonRootObject.getJSONObject("APP_SETTINGS");
                String appAccLink = appSettingsObject.getString("app_accountLink");
                privacyPolicyLink = appSettingsObject.getString("app_privacyPolicyLink");
                updateAppDialogStatus = appSettingsObject.getInt("app_updateAppDialogStatus");
                redirectOtherAppStatus = appSettingsObject.getInt("app_redirectOtherAppStatus");
                dialogBeforeAdShow = appSettingsObject.getInt("app_dialogBeforeAdShow");
                adShowStatus = appSettingsObject.getInt("app_adShowStatus");
                mainClickCntSwAd = appSettingsObject.getInt("app_mainClickCntSwAd");
                innerClickCntSwAd = appSettingsObject.getInt("app_innerClickCntSwAd");
                singlePath = appSettingsObject.getString("singlepath");
                functionalityButtonScreenView = appSettingsObject.getString("functionalitybuttonscreenview");
                interstitialAdsIn = appSettingsObject.getString("intadsin");
                bigNativeAdsSpaceBox = appSettingsObject.getString("bignativeadsspacebox");
                smallNativeAdsSpaceBox = appSettingsObject.getString("smallnativeadsspacebox");
                nativeBannerAdsSpaceBox = appSettingsObject.getString("nativebanneradsspacebox");
                bigNativeAdsView = appSettingsObject.getString("bignativeadsview");
                smallNativeAdsView = appSettingsObject.getString("smallnativeadsview");
                singleAds = appSettingsObject.getString("singleads");
                oBanner = appSettingsObject.getString("obanner");
                privacyScreen = appSettingsObject.getString("privacyscreen");
                startScreenView = appSettingsObject.getString("startscreenview");

                nativeBannerAdsView = appSettingsObject.getString("nativebanneradsview");

                String regtanglebannerspacebox = appSettingsObject.getString("regtanglebannerspacebox");
                rectangleBannerAdsView = appSettingsObject.getString("regtanglebanneradsview");
                customInterstitialUrl = appSettingsObject.getString("custintadsurl");
                rewardedVideoAdsView = appSettingsObject.getString("rewardedvideoadsview");
                customAppOpen = appSettingsObject.getString("custappopen");

                if (!appSettingsObject.getString("nativeadsbuttoncolor").equalsIgnoreCase("")) {
                    nativeAdsButtonColor = appSettingsObject.getString("nativeadsbuttoncolor");
                }
                if (!appSettingsObject.getString("nativeadsbgcolor").equalsIgnoreCase("")) {
                    nativeAdsBgColor = appSettingsObject.getString("nativeadsbgcolor");
                }
                if (!appSettingsObject.getString("nativeadstxtcolor").equalsIgnoreCase("")) {
                    nativeAdsTxtColor = appSettingsObject.getString("nativeadstxtcolor");
                }
                if (!appSettingsObject.getString("nativeadsbuttontxtcolor").equalsIgnoreCase("")) {
                    nativeAdsButtonTxtColor = appSettingsObject.getString("nativeadsbuttontxtcolor");
                }


                SharedPreferences.Editor prefEditor = prefs.edit();
                prefEditor.putString("app_name", appSettingsObject.getString("app_name"));
                prefEditor.putString("app_logo", appSettingsObject.getString("app_logo"));
                prefEditor.putString("app_privacyPolicyLink", privacyPolicyLink);
                prefEditor.putInt("app_updateAppDialogStatus", updateAppDialogStatus);
                prefEditor.putString("app_versionCode", appSettingsObject.getString("app_versionCode"));
                prefEditor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                prefEditor.putString("app_newPackageName", appSettingsObject.getString("app_newPackageName"));
                prefEditor.putInt("app_adShowStatus", adShowStatus);
                prefEditor.putInt("app_howShowAdInterstitial", appSettingsObject.getInt("app_howShowAdInterstitial"));
                prefEditor.putString("app_adPlatformSequenceInterstitial", appSettingsObject.getString("app_adPlatformSequenceInterstitial"));
                prefEditor.putString("app_alernateAdShowInterstitial", appSettingsObject.getString("app_alernateAdShowInterstitial"));
                prefEditor.putInt("app_howShowAdNative", appSettingsObject.getInt("app_howShowAdNative"));
                prefEditor.putString("app_adPlatformSequenceNative", appSettingsObject.getString("app_adPlatformSequenceNative"));
                prefEditor.putString("app_alernateAdShowNative", appSettingsObject.getString("app_alernateAdShowNative"));
                prefEditor.putInt("app_howShowAdBanner", appSettingsObject.getInt("app_howShowAdBanner"));
                prefEditor.putString("app_adPlatformSequenceBanner", appSettingsObject.getString("app_adPlatformSequenceBanner"));
                prefEditor.putString("app_alernateAdShowBanner", appSettingsObject.getString("app_alernateAdShowBanner"));
                if (singleAds.equalsIgnoreCase("on")) {
                    mainClickCntSwAd = 100;
                }
                prefEditor.putInt("app_mainClickCntSwAd", mainClickCntSwAd);
                prefEditor.putInt("app_innerClickCntSwAd", innerClickCntSwAd);
                prefEditor.putInt("app_AppOpenAdStatus", appSettingsObject.getInt("app_AppOpenAdStatus"));

                prefEditor.putString("app_splashAdType", appSettingsObject.getString("app_splashAdType"));

                if (singleAds.equalsIgnoreCase("on")) {
                    prefEditor.putInt("app_backPressAdStatus", 0);
                } else {
                    prefEditor.putInt("app_backPressAdStatus", appSettingsObject.getInt("app_backPressAdStatus"));
                }


                prefEditor.putString("app_backPressAdType", appSettingsObject.getString("app_backPressAdType"));
                prefEditor.putInt("app_backPressAdLimit", appSettingsObject.getInt("app_backPressAdLimit"));

                prefEditor.putString("appAdsButtonColor", appSettingsObject.getString("appAdsButtonColor"));
                prefEditor.putString("appAdsButtonTextColor", appSettingsObject.getString("appAdsButtonTextColor"));
                prefEditor.putInt("appNativeAdPlaceHolder", appSettingsObject.getInt("appNativeAdPlaceHolder"));
                prefEditor.putInt("appBannerAdPlaceHolder", appSettingsObject.getInt("appBannerAdPlaceHolder"));
                prefEditor.putString("appAdPlaceHolderText", appSettingsObject.getString("appAdPlaceHolderText"));
                if (singleAds.equalsIgnoreCase("on")) {
                    prefEditor.putInt("appNativePreLoad", 0);
                } else {
                    prefEditor.putInt("appNativePreLoad", appSettingsObject.getInt("appNativePreLoad"));
                }

                prefEditor.putInt("appBannerPreLoad", appSettingsObject.getInt("appBannerPreLoad"));
                prefEditor.putString("appNativeAdSize", appSettingsObject.getString("appNativeAdSize"));
                prefEditor.putInt("app_ad_analysis", appSettingsObject.getInt("app_ad_analysis"));
                prefEditor.putInt("appBackgroundAppOpenAdStatus", appSettingsObject.getInt("appBackgroundAppOpenAdStatus"));

                prefEditor.commit();

                JSONObject placementObject = jsonRootObject.getJSONObject("PLACEMENT");

                JSONObject admobPlacementObject = placementObject.getJSONObject("Admob");
                admobShowStatus = admobPlacementObject.getInt("ad_showAdStatus");
                adLoadIdsType = admobPlacementObject.getInt("ad_loadAdIdsType");
                String admobAppId = admobPlacementObject.getString("AppID");
                String banner1 = admobPlacementObject.getString("Banner1");
                if (rectangleBannerAdsView.equalsIgnoreCase("on")) {
                    bannerAdIds[0] = admobPlacementObject.getString("Banner1");
                } else {
                    bannerAdIds[0] = "NA";
                }
                interstitialAdIds[0] = admobPlacementObject.getString("Interstitial1");
                rewardedAdIds[0] = admobPlacementObject.getString("RewardedVideo1");

                nativeAdId1 = admobPlacementObject.getString("Native1");

                if (bigNativeAdsView.equalsIgnoreCase("on")) {
                    nativeAdIds[0] = admobPlacementObject.getString("Native1");
                } else {
                    nativeAdIds[0] = "NA";
                }

                if (smallNativeAdsView.equalsIgnoreCase("on")) {
                    nativeAdIds[1] = admobPlacementObject.getString("Native2");
                } else {
                    nativeAdIds[1] = "NA";
                }

                if (nativeBannerAdsView.equalsIgnoreCase("on")) {
                    nativeAdIds[2] = admobPlacementObject.getString("Native3");
                } else {
                    nativeAdIds[2] = "NA";
                }


                appOpenAdIds[0] = admobPlacementObject.getString("AppOpen1");

                prefEditor.putString("AppOpenID", appOpenAdIds[0]).apply();

                // A missing EXTRA_DATA is only logged here, so the custom-ads settings below are
                // still read.
                try {
                    callback.onResponse(jsonRootObject.getJSONObject("EXTRA_DATA"));
                    Log.e("EXTRA_DATA", jsonRootObject.getJSONObject("EXTRA_DATA").toString());
                } catch (Exception e) {
                    Log.e("extradata_error", e.getMessage());
                }


                JSONObject customAdsPlacementObject = placementObject.getJSONObject("MyCustomAds");
                customAdShowStatus = customAdsPlacementObject.getInt("ad_showAdStatus");

                if (singleAds.equalsIgnoreCase("on")) {
                    nativeAdIds[0] = "NA";
                    nativeAdIds[1] = "NA";
                    nativeAdIds[2] = "NA";
                    oBanner = "off";
                }

            } catch (Exception e) {
                // After a parse failure, the redirect, update and init steps still run with
                // whatever values were set before the failing key.
                Log.e("res_get", e.getMessage());
            }


            // Redirect takes precedence. onWarning gets the new package name, and the method
            // returns before AdMob starts or onProceed is called.
            if (redirectOtherAppStatus == 1) {
                callback.onWarning(prefs.getString("app_newPackageName", ""));
                return;
            } else {
                // Both the field and the stored preference must equal 1. For example, a stored
                // "12,13" with versionCode 13 makes onError receive the Play Store link, and the
                // method returns without onProceed.
                if (updateAppDialogStatus == 1 && prefs.getInt("app_updateAppDialogStatus", 0) == 1) {
                    String versionCodes = prefs.getString("app_versionCode", "");
                    String[] versionCodeParts = versionCodes.split(",");
                    boolean updateRequired = false;
                    try {
                        List<String> listedVersionCodes = Arrays.asList(versionCodeParts);
                        // Each comma piece must equal the version text exactly, so a stored "12,
                        // 13" does not match 13 because that piece is " 13".
                        updateRequired = listedVersionCodes.contains("" + versionCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (updateRequired) {
                        callback.onError("https://play.google.com/store/apps/details?id=" + appContext.getPackageName());
                        return;
                    }
                }
            }

            if (prefs == null) {
                prefs = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE);
            }


            // After initialization, the app-open counter moves from its reset 0 to 1. With one
            // configured id, 1 % 1 = 0 picks slot 0.
            if (admobShowStatus == 1) {

                MobileAds.initialize(appContext, new EmptyAdCallback());

                String appOpenIdToLoad = nextAdId("AO");
                loadAppOpenAd(appContext, appOpenIdToLoad);

            }


            callback.onProceed();
        }

    }

    /**
     * Starts an app-open load unless ads are off, AdMob is off, the id is empty, or a manager
     * already exists for the same id.
     */
    public final void loadAppOpenAd(Context context, String appOpenAdId) {

        // Rotation runs before the status checks, so count_admob_AO advances even when the method
        // then returns early.
        if (appOpenAdId.isEmpty() || adLoadIdsType == 0) {
            appOpenAdId = nextAdId("AO");
        }

        if (adShowStatus == 0) {
            return;
        }

        if (admobShowStatus == 0 || appOpenAdId.isEmpty()) {
            return;
        }

        // Prevents a second request for an id that already has a manager loading or holding an ad.
        if (appOpenManager != null && this.appOpenAdId.equals(appOpenAdId)) {
            return;
        }

        this.appOpenAdId = appOpenAdId;
        // The context must be an Activity; any other Context throws ClassCastException here.
        Activity activity = (Activity) context;
        AppOpenManager manager = new AppOpenManager(activity, appOpenAdId);
        appOpenManager = manager;
        AppOpenManager.AppOpenCallback loadCallback = new AppOpenManager.AppOpenCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                // Clearing the manager lets the next loadAppOpenAd start over, and makes
                // showAppOpenAd finish at once.
                appOpenManager = null;
            }
        };
        // The load callback is kept on the manager. The request goes out only when the manager
        // reports no usable ad.
        if (!manager.isAdAvailable()) {
            manager.loadCallback = new AppOpenLoadCallback(manager, loadCallback);
            AppOpenAd.load(activity, AppOpenManager.adUnitId, new AdRequest.Builder().build(), manager.loadCallback);
        }
    }


    /**
     * Tries one interstitial network named by id. When that network cannot show, control passes to
     * showNextInterstitial, which tries the next queued network or ends the flow.
     */
    public final void showInterstitialAd(Context context, String id) {

        dialog = new Dialog(context);
        View loadingLayout = LayoutInflater.from(context).inflate(R.layout.loading_ad, null);
        dialog.setContentView(loadingLayout);
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imageView = loadingLayout.findViewById(R.id.loading_ad_image);
        imageView.setImageResource(R.mipmap.ic_launcher_round);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // The dialog above is built on every call, but only the AdMob path with a ready ad and
        // dialogBeforeAdShow == 1 shows it.
        if (id.equals("Admob") && admobShowStatus == 1) {

            if (interstitialAd != null) {
                // Shows the loading dialog and hands over to AutoCloseTimer with a 2000 ms delay.
                if (dialogBeforeAdShow == 1) {
                    dialog.show();
                    new AutoCloseTimer(this, 2000, context).start();
                } else {
                    // Completion of a shown ad is handled by the InterstitialContentCallback that
                    // loadInterstitialAd attached.
                    interstitialAd.show((Activity) context);
                }
            } else {

                // Restarts the id walk at slot 0 and stores the remaining ids for the "Next" step
                // that runs on load failure.
                if (adLoadIdsType == 2) {
                    interstitialAdId = nextInterstitialId("First");
                }

                // The load only serves a later show. This call moves straight on to the next
                // network without waiting for it.
                if (!interstitialAdId.isEmpty()) {
                    loadInterstitialAd((Activity) context, interstitialAdId);
                }

                showNextInterstitial(context);
            }
        } else {
            if (id.equals("MyCustomAds") && customAdShowStatus == 1) {

                // Picks an interstitial house ad by its rotation counter. A null result falls
                // through to the next network.
                AdItem houseAd = getInstance(appContext).pickCustomAd("Interstitial");
                if (houseAd != null) {

                    try {

                        //Show Dialog
                        PromoDialog dialog = new PromoDialog(appContext, houseAd);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.listener = new InterstitialCloseListener(this, dialog);

                        // With the URL option on, the link opens at once and the dialog is never
                        // shown. In both branches the return skips showNextInterstitial.
                        if (customInterstitialUrl.equalsIgnoreCase("on")) {
                            dialog.openLink();
                            return;
                        }
                        dialog.show();
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached when custom ads are off, no house ad matches, building the dialog threw, or
            // the network name is unknown.
            showNextInterstitial(context);
        }

    }

    /**
     * Fills viewGroup with a native ad from the named network, or falls back through
     * showNextNative. Size "1", "2" or "3" selects the layout, and any other value uses the size-1
     * layout.
     */
    public final void showNativeAd(ViewGroup viewGroup, String network, String size) {

        LayoutInflater inflater = LayoutInflater.from(appContext);
        if (network.equals("Admob") && admobShowStatus == 1) {

            // Takes a fresh rotated id for load types 0 and 2, and for the literal "random". An
            // empty id is left as it is.
            if ((adLoadIdsType == 0 || adLoadIdsType == 2 || nativeAdId.equals("random")) && !nativeAdId.isEmpty()) {
                nativeAdId = nextAdId("N");
            }

            //showNativeAds
            viewGroup.setVisibility(View.VISIBLE);
            View adView = null;
            // Size "1" fixes the container at 40% of screen height; on a 2000 px tall display that
            // is 800 px.
            if (size.equalsIgnoreCase("1")) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        appContext.getResources().getDisplayMetrics().heightPixels * 40 / 100);
                viewGroup.setLayoutParams(layoutParams);
                adView = inflater.inflate(R.layout.layout_ad_with_media1, null);
            } else if (size.equalsIgnoreCase("2")) {
                adView = inflater.inflate(R.layout.layout_ad_with_media2, null);
            } else if (size.equalsIgnoreCase("3")) {
                adView = inflater.inflate(R.layout.layout_ad_with_media3, null);
            } else {
                adView = inflater.inflate(R.layout.layout_ad_with_media1, null);
            }

            LinearLayout background_layout = adView.findViewById(R.id.background_layout);
            // This layout gets a fixed grey. The configurable nativeAdsBgColor is applied to the
            // NativeAdView below instead.
            background_layout.setBackgroundColor(Color.parseColor("#E9E9E9"));

            // INVISIBLE keeps the reserved space while hiding its contents; the other option shows
            // the space box.
            if (size.equalsIgnoreCase("1")) {
                if (bigNativeAdsSpaceBox.equalsIgnoreCase("on")) {
                    ((LinearLayout) adView.findViewById(R.id.background_layout)).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) adView.findViewById(R.id.background_layout)).setVisibility(View.INVISIBLE);
                }
            } else if (size.equalsIgnoreCase("2")) {
                if (smallNativeAdsSpaceBox.equalsIgnoreCase("on")) {
                    ((LinearLayout) adView.findViewById(R.id.background_layout)).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) adView.findViewById(R.id.background_layout)).setVisibility(View.INVISIBLE);
                }
            } else if (size.equalsIgnoreCase("3")) {
                if (nativeBannerAdsSpaceBox.equalsIgnoreCase("on")) {
                    ((LinearLayout) adView.findViewById(R.id.background_layout)).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) adView.findViewById(R.id.background_layout)).setVisibility(View.INVISIBLE);
                }
            }

            NativeAdView nativeAdView = adView.findViewById(R.id.ad_view);
            nativeAdView.setBackgroundColor(Color.parseColor("#" + nativeAdsBgColor));

            viewGroup.removeAllViews();
            viewGroup.addView(adView);
            // Hidden until bindNativeAd makes it visible, which it does only when that size's view
            // toggle is on.
            nativeAdView.setVisibility(View.INVISIBLE);
            // An empty id gives up on this network at once and moves to the next queued one.
            if (nativeAdId.isEmpty() || admobShowStatus == 0) {
                showNextNative(viewGroup, size);
            } else {
                // With no preloaded ad, a fresh AdLoader request is made, and its listeners bind
                // the ad or handle the failure.
                if (cachedNativeAd == null) {

                    AdLoader.Builder builder = new AdLoader.Builder(appContext, nativeAdId);

                    builder.forNativeAd(new NativeAdLoadCallback(this, viewGroup, size, adView, nativeAdView));
                    builder.withAdListener(new NativeLoadFailListener(this, viewGroup, size));
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                    AdLoader adLoader = builder.build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    // Binding the cached ad from state Start lets bindNativeAd begin the next
                    // preload when preloading is enabled.
                    nativeLoadState = "Start";
                    bindNativeAd(cachedNativeAd, size, adView, nativeAdView);
                }
                // Applied at once, before any asynchronous load completes. bindNativeAd repeats
                // the same choice when it binds. Size "3" never touches the banner view.
                if (oBanner.equalsIgnoreCase("on")) {
                    ((LinearLayout) adView.findViewById(R.id.background_layout)).setVisibility(View.GONE);
                    if (!size.equalsIgnoreCase("3")) {
                        ((ImageView) adView.findViewById(R.id.banner)).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!size.equalsIgnoreCase("3")) {
                        ((ImageView) adView.findViewById(R.id.banner)).setVisibility(View.GONE);
                    }
                }
            }
        } else if (network.equals("MyCustomAds") && customAdShowStatus == 1) {

            // House natives appear only when the size's view toggle is on. Otherwise nothing is
            // shown and the queue is not advanced.
            if ((bigNativeAdsView.equalsIgnoreCase("on") && size.equalsIgnoreCase("1")) || (smallNativeAdsView.equalsIgnoreCase("on") && size.equalsIgnoreCase("2")) || (nativeBannerAdsView.equalsIgnoreCase("on") && size.equalsIgnoreCase("3"))) {

                //showCustomNativeAds
                showCustomNative(viewGroup, size);
            }
        } else {

            //showNextNativeAds
            showNextNative(viewGroup, size);
        }
    }

    /**
     * Walks the interstitial ids in order, keeping the ids not yet tried as a comma list under
     * ADMOB_I.
     */
    public static String nextInterstitialId(String step) {
        String firstAdId;
        String remainingIds;
        SharedPreferences.Editor prefEditor;
        // For ids {"a","b","c","",""}, "First" returns "a" and stores "b,c". Then "Next" returns
        // "b" and stores "c", then "c" and stores "", then "".
        if (step.equals("First")) {
            prefEditor = prefs.edit();
            firstAdId = interstitialAdIds[0];
            remainingIds = joinAfterFirst(interstitialAdIds);
            prefEditor.putString("ADMOB_I", remainingIds);
        } else if (step.equals("Next")) {
            prefEditor = prefs.edit();
            remainingIds = prefs.getString("ADMOB_I", "");
            if (remainingIds.isEmpty()) {
                firstAdId = "";
            } else {
                String[] list = remainingIds.split(",");
                firstAdId = list[0];
                remainingIds = joinAfterFirst(list);
                prefEditor.putString("ADMOB_I", remainingIds);
            }
        } else {

            // Any other step returns an empty id without touching the preferences.
            return "";
        }
        prefEditor.commit();
        return firstAdId;
    }

    // Picks the next id of the given type in rotation, using a counter kept in the preferences.
    public static String nextAdId(String adIdType) {
        // Unknown types keep these empty slots, so no counter moves and an empty id is returned.
        String[] slotIds = new String[]{"", "", "", "", ""};

        SharedPreferences.Editor prefEditor = prefs.edit();
        int rotationCount = 0;
        if (adIdType.equals("B")) {
            slotIds = bannerAdIds;
            rotationCount = prefs.getInt("count_admob_B", 0) + 1;
            prefEditor.putInt("count_admob_B", rotationCount);
        } else if (adIdType.equals("I")) {
            slotIds = interstitialAdIds;
            rotationCount = prefs.getInt("count_admob_I", 0) + 1;
            prefEditor.putInt("count_admob_I", rotationCount);
        } else if (adIdType.equals("N")) {
            slotIds = nativeAdIds;
            rotationCount = prefs.getInt("count_admob_N", 0) + 1;
            prefEditor.putInt("count_admob_N", rotationCount);
        } else if (adIdType.equals("AO")) {
            slotIds = appOpenAdIds;
            rotationCount = prefs.getInt("count_admob_AO", 0) + 1;
            prefEditor.putInt("count_admob_AO", rotationCount);
        }
        prefEditor.commit();

        String pickedAdId = "";


        // Only empty strings are skipped, so placeholders such as "NA" stay in the candidates.
        ArrayList<String> nonEmptyIds = new ArrayList<>();
        for (int i = 0; i < slotIds.length; i++) {

            if (!slotIds[i].isEmpty()) {
                nonEmptyIds.add(slotIds[i]);
            }
        }

        // With no candidates the counter has still advanced, and an empty id is returned.
        if (nonEmptyIds.size() == 0) {
            return pickedAdId;
        }
        // Index is count % candidates. With {"x","y"}, count 1 picks "y" and count 2 picks "x", so
        // the first pick after a reset is the second id. The arrays hold five slots, so the chain
        // covers every remainder.
        if (rotationCount % nonEmptyIds.size() == 0) {
            pickedAdId = nonEmptyIds.get(0);
        } else if (rotationCount % nonEmptyIds.size() == 1) {
            pickedAdId = nonEmptyIds.get(1);
        } else if (rotationCount % nonEmptyIds.size() == 2) {
            pickedAdId = nonEmptyIds.get(2);
        } else if (rotationCount % nonEmptyIds.size() == 3) {
            pickedAdId = nonEmptyIds.get(3);
        } else if (rotationCount % nonEmptyIds.size() == 4) {
            pickedAdId = nonEmptyIds.get(4);
        }

        return pickedAdId;
    }

    // Joins the non-empty ids after the first one with commas.
    public static String joinAfterFirst(String[] ids) {
        String joined = "";
        // Starts at index 1 to skip the first entry. For {"a","","c"} the result is "c", and for
        // {"a"} it is "".
        for (int i = 1; i < ids.length; i++) {
            if (!ids[i].isEmpty()) {
                if (joined.isEmpty()) {
                    joined = ids[i];
                } else {
                    joined = joined + "," + ids[i];
                }
            }
        }
        return joined;
    }

    /**
     * Returns a house ad whose comma-separated format list contains the given type, or null when
     * none matches.
     */
    public static AdItem pickCustomAd(String adFormatType) {
        // An empty or unparseable stored list throws JSONException, which is caught. Items parsed
        // before the error are kept, and an empty result leaves parsing to be retried on the next
        // call.
        if (customAdItems.size() == 0) {
            ArrayList<AdItem> parsedAds = new ArrayList<>();
            SharedPreferences prefs = appContext.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
            try {
                JSONArray jsonArray = new JSONArray(prefs.getString("Advertise_List", ""));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject items = jsonArray.getJSONObject(i);
                    AdItem item = new AdItem();
                    // The value is discarded, but a missing or non-integer ad_id throws and stops
                    // parsing at this item.
                    items.getInt("ad_id");
                    item.name = items.getString("app_name");
                    item.packageName = items.getString("app_packageName");
                    item.logo = items.getString("app_logo");
                    item.image = items.getString("app_banner");
                    item.desc = items.getString("app_shortDecription");
                    item.rating = items.getString("app_rating");
                    item.download = items.getString("app_download");
                    item.adFormat = items.getString("app_AdFormat");
                    item.buttonName = items.getString("app_buttonName");
                    parsedAds.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            customAdItems = parsedAds;
        }


        ArrayList<AdItem> matchingAds = new ArrayList<>();
        if (customAdItems.size() != 0) {
            for (int i = 0; i < customAdItems.size(); i++) {
                // Matching is exact and case-sensitive: "Native,Interstitial" qualifies for both
                // formats, while "native" matches neither.
                String[] adFormats = {""};
                if (!customAdItems.get(i).adFormat.isEmpty()) {
                    adFormats = customAdItems.get(i).adFormat.split(",");

                    if (Arrays.asList(adFormats).contains(adFormatType)) {
                        matchingAds.add(customAdItems.get(i));
                    }
                }
            }
        }


        int rotationCount = 0;

        // Banner formats have no counter, so they always get the first match.
        if (adFormatType.equals("Banner") || adFormatType.equals("NativeBanner")) {
            rotationCount = 0;
        } else if (adFormatType.equals("Native")) {
            rotationCount = nativeCustomShownCount;
        } else if (adFormatType.equals("Interstitial")) {
            rotationCount = interstitialCustomShownCount;
        } else if (adFormatType.equals("AppOpen")) {
            rotationCount = appOpenCustomShownCount;
        }

        AdItem adItem = null;

        if (matchingAds.size() == 0) {
            return adItem;
        }

        // Picks the index count % matches. With 3 matches and count 4 that is index 1, and no
        // remainder can reach matchingAds.size().
        for (int i = 0; i <= matchingAds.size(); i++) {
            if (rotationCount % matchingAds.size() == i) {
                adItem = matchingAds.get(i);
            }
        }


        return adItem;
    }

    /**
     * Loads one AdMob interstitial into interstitialAd for a later showInterstitialAd.
     */
    public final void loadInterstitialAd(Activity activity, String requestedInterstitialId) {

        // Load type 0 ignores the requested id and uses the next rotated id.
        if (adLoadIdsType == 0) {
            requestedInterstitialId = nextAdId("I");
        }
        interstitialAdId = requestedInterstitialId;
        InterstitialAd.load(activity, requestedInterstitialId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Under load type 2, each failure loads the next stored id until ADMOB_I
                        // is empty. That gives at most four retries after slot 0.
                        interstitialAd = null;
                        if (adLoadIdsType == 2) {
                            interstitialAdId = nextInterstitialId("Next");
                            if (!interstitialAdId.isEmpty()) {
                                loadInterstitialAd(activity, interstitialAdId);
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // The content callback is attached here, so any later show of this ad
                        // reports through it.
                        interstitialAd = loadedAd;
                        Log.i("ContentValues", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(
                                new InterstitialContentCallback(AdManager.this));
                    }
                });
    }

    /**
     * Like showInterstitial, but first applies the interstitialAdsIn toggle and an interval gate.
     * With interval 3, counts 0, 3, 6 go on to an ad and the others finish at once; interval 0
     * lets every call through.
     */
    public final void showInterstitialEvery(Context context, AdFinishedCallback callback, int interval) {

        isForwardDirection = true;
        interstitialCallback = callback;
        if (adShowStatus == 0 || !interstitialAdsIn.equalsIgnoreCase("on")) {
            if (interstitialCallback != null) {
                interstitialCallback.onFinished();
                interstitialCallback = null;
            }
            return;
        }

        if (isForwardDirection) {
            interstitialShowCount++;
            if (interval != 0) {
                if (interstitialShowCount % interval != 0) {
                    if (interstitialCallback != null) {
                        interstitialCallback.onFinished();
                        interstitialCallback = null;
                    }
                    return;
                }
            }
        }


        // Advances only for calls that pass the gate, and chooses the alternate entry below.
        interstitialSequenceCount++;

        int howShowAds = prefs.getInt("app_howShowAdInterstitial", 0);
        String adPlatformSequence = prefs.getString("app_adPlatformSequenceInterstitial", "");
        String alternateAdShow = prefs.getString("app_alernateAdShowInterstitial", "");

        interstitialAdQueue = new ArrayList<>();

        // Mode 0 queues the platform sequence in its given order.
        if (howShowAds == 0 && !adPlatformSequence.isEmpty()) {
            String[] list = adPlatformSequence.split(",");

            for (int i = 0; i < list.length; i++) {
                interstitialAdQueue.add(list[i]);

            }
        } else if (howShowAds == 1 && !alternateAdShow.isEmpty()) {
            // Mode 1 takes alternate[count % length] as the head. With alternate
            // "Admob,MyCustomAds" and count 1, the head is MyCustomAds.
            String[] list = alternateAdShow.split(",");

            for (int i = 0; i <= 10; i++) {

                if (interstitialSequenceCount % list.length == i) {
                    interstitialAdQueue.add(list[i]);
                }
            }

            // Appends each sequence entry that differs from the head, so with sequence
            // "Admob,MyCustomAds" the example queue becomes [MyCustomAds, Admob].
            String[] sequenceEntries = adPlatformSequence.split(",");
            for (int i = 0; i < sequenceEntries.length; i++) {
                if (interstitialAdQueue.size() != 0) {
                    if (!interstitialAdQueue.get(0).equals(sequenceEntries[i])) {
                        interstitialAdQueue.add(sequenceEntries[i]);
                    }
                }
            }
        } else {
            // Without a usable mode or list, the callback finishes and the queue stays empty, so
            // no ad is attempted.
            if (interstitialCallback != null) {
                interstitialCallback.onFinished();
                interstitialCallback = null;
            }
        }

        // Starts the chain. Fallback to later entries happens through showNextInterstitial.
        if (interstitialAdQueue.size() != 0) {
            showInterstitialAd(context, interstitialAdQueue.get(0));
        }
    }

    /**
     * Builds the interstitial queue like showInterstitialEvery, but without its toggle and
     * interval gate. showBackPressAd uses it.
     */
    public final void showInterstitial(Context context, AdFinishedCallback callback) {

        isForwardDirection = false;
        interstitialCallback = callback;
        // The callback is called directly here, so it must not be null.
        if (adShowStatus == 0) {
            callback.onFinished();
            interstitialCallback = null;
            return;
        }


        interstitialSequenceCount++;

        int howShowAds = prefs.getInt("app_howShowAdInterstitial", 0);
        String adPlatformSequence = prefs.getString("app_adPlatformSequenceInterstitial", "");
        String alternateAdShow = prefs.getString("app_alernateAdShowInterstitial", "");

        interstitialAdQueue = new ArrayList<>();

        if (howShowAds == 0 && !adPlatformSequence.isEmpty()) {
            String[] list = adPlatformSequence.split(",");

            for (int i = 0; i < list.length; i++) {
                interstitialAdQueue.add(list[i]);

            }
        } else if (howShowAds == 1 && !alternateAdShow.isEmpty()) {
            String[] list = alternateAdShow.split(",");

            for (int i = 0; i <= 10; i++) {

                if (interstitialSequenceCount % list.length == i) {
                    interstitialAdQueue.add(list[i]);
                }
            }

            String[] sequenceEntries = adPlatformSequence.split(",");
            for (int i = 0; i < sequenceEntries.length; i++) {
                if (interstitialAdQueue.size() != 0) {
                    if (!interstitialAdQueue.get(0).equals(sequenceEntries[i])) {
                        interstitialAdQueue.add(sequenceEntries[i]);
                    }
                }
            }
        } else {
            if (interstitialCallback != null) {
                interstitialCallback.onFinished();
                interstitialCallback = null;
            }
        }

        if (interstitialAdQueue.size() != 0) {
            showInterstitialAd(context, interstitialAdQueue.get(0));
        }
    }

    /**
     * Shows a house native card sized by size. If no house ad matches, the next queued network is
     * tried.
     */
    public final void showCustomNative(ViewGroup viewGroup, String size) {
        AdItem houseAd = pickCustomAd("Native");
        if (houseAd == null) {
            showNextNative(viewGroup, size);
            return;
        }

        View cardView = null;
        // Size "1" includes the banner image; "2" and any other value use the logo-and-text
        // layouts.
        if (size.equalsIgnoreCase("1")) {
            cardView = LayoutInflater.from(appContext).inflate(R.layout.ad_custom_logo_image_text_button, viewGroup, false);
        } else if (size.equalsIgnoreCase("2")) {
            cardView = LayoutInflater.from(appContext).inflate(R.layout.ad_custom_logo_text_button, viewGroup, false);
        } else {
            cardView = LayoutInflater.from(appContext).inflate(R.layout.ad_custom_logo_text_button1, viewGroup, false);
        }

        ImageView image = cardView.findViewById(R.id.img_ad);
        ImageView icon = cardView.findViewById(R.id.ic_ad);
        TextView rating = cardView.findViewById(R.id.rating_ad);
        TextView name = cardView.findViewById(R.id.txt_app_name);
        TextView desc = cardView.findViewById(R.id.txt_desc_ad);
        TextView download = cardView.findViewById(R.id.download_ad);
        Button callToAction = cardView.findViewById(R.id.call_to_action);
        LinearLayout cardLayout = cardView.findViewById(R.id.card_layout);

        CardView cardButton = cardView.findViewById(R.id.cardButton);
        TextView txtButton = cardView.findViewById(R.id.txtButton);

        // These colours come from the config; an invalid hex string makes Color.parseColor throw.
        cardLayout.setBackgroundColor(Color.parseColor("#" + nativeAdsBgColor));
        name.setTextColor(Color.parseColor("#" + nativeAdsTxtColor));
        desc.setTextColor(Color.parseColor("#" + nativeAdsTxtColor));
        rating.setTextColor(Color.parseColor("#" + nativeAdsTxtColor));
        download.setTextColor(Color.parseColor("#" + nativeAdsTxtColor));
        callToAction.setBackgroundColor(Color.parseColor("#" + nativeAdsButtonColor));
        callToAction.setTextColor(Color.parseColor("#" + nativeAdsButtonTxtColor));
        cardButton.setCardBackgroundColor(Color.parseColor("#" + nativeAdsButtonColor));
        txtButton.setTextColor(Color.parseColor("#" + nativeAdsButtonTxtColor));

        name.setText(houseAd.name);
        desc.setText(houseAd.desc);
        rating.setText(houseAd.rating);
        download.setText(houseAd.download);
        callToAction.setText(houseAd.buttonName);


        // The card, the button and the icon each open the same target through their own listeners.
        cardLayout.setOnClickListener(new AdItemViewClickListener(houseAd));
        callToAction.setOnClickListener(new AdItemButtonClickListener(houseAd));

        RequestBuilder<Drawable> imageRequest = Glide.with(appContext).load(houseAd.image);
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        imageRequest.diskCacheStrategy(cacheStrategy)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // If the banner image fails to load, the card is removed and the next
                        // queued network takes its place.
                        viewGroup.removeAllViews();
                        showNextNative(viewGroup, size);
                        return false;
                    }
                })
                .into(image);

        Glide.with(appContext).load(houseAd.logo)
                .diskCacheStrategy(cacheStrategy)
                .into(icon);


        icon.setOnClickListener(new AdItemIconClickListener(houseAd));

        viewGroup.removeAllViews();
        viewGroup.addView(cardView);
        // Advancing after display makes the next pickCustomAd("Native") choose the following
        // match.
        nativeCustomShownCount++;
    }

    /**
     * Entry point for a native slot: stores the requested id, builds the network queue, optionally
     * shows a placeholder, then tries the head network.
     */
    public final void showNativeWithPlaceholder(ViewGroup viewGroup, String requestedNativeAdId, String size) {

        nativeAdId = requestedNativeAdId;
        // The id is stored even when ads are off, which matters for later showNativeAd calls.
        if (adShowStatus == 0) {
            return;
        }

        // Starts at -1, so the first call sees 0. This count picks the alternate entry, e.g. count
        // 1 with "Admob,MyCustomAds" puts MyCustomAds first.
        nativeShowCount++;
        int howShowAds = prefs.getInt("app_howShowAdNative", 0);
        String adPlatformSequence = prefs.getString("app_adPlatformSequenceNative", "");
        String alternateAdShow = prefs.getString("app_alernateAdShowNative", "");

        nativeAdQueue = new ArrayList<>();


        // Unlike the interstitial builders, there is no else branch: with no usable list, nothing
        // is shown and no callback exists to finish.
        if (howShowAds == 0 && !adPlatformSequence.isEmpty()) {
            String[] list = adPlatformSequence.split(",");

            for (int i = 0; i < list.length; i++) {
                nativeAdQueue.add(list[i]);

            }
        } else if (howShowAds == 1 && !alternateAdShow.isEmpty()) {
            String[] list = alternateAdShow.split(",");

            for (int i = 0; i <= 10; i++) {

                if (nativeShowCount % list.length == i) {
                    nativeAdQueue.add(list[i]);
                }
            }

            String[] sequenceEntries = adPlatformSequence.split(",");
            for (int i = 0; i < sequenceEntries.length; i++) {
                if (nativeAdQueue.size() != 0) {
                    if (!nativeAdQueue.get(0).equals(sequenceEntries[i])) {
                        nativeAdQueue.add(sequenceEntries[i]);
                    }
                }
            }
        }

        // An empty queue leaves viewGroup as it is.
        if (nativeAdQueue.size() != 0) {
            try {
                SharedPreferences sp = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE);
                // The placeholder shows the configured text until the real ad replaces it.
                // Exceptions here are ignored so the ad attempt still runs.
                if (sp.getInt("appNativeAdPlaceHolder", 0) == 1) {
                    viewGroup.setVisibility(View.VISIBLE);
                    LayoutInflater inflater = LayoutInflater.from(appContext);
                    View cardView = inflater.inflate(R.layout.unified_ad_placeholder, viewGroup, false);
                    cardView = cardView.getRootView();

                    viewGroup.removeAllViews();
                    TextView btn_try_again = cardView.findViewById(R.id.btn_try_again);


                    btn_try_again.setText(sp.getString("appAdPlaceHolderText", ""));
                    viewGroup.addView(cardView);


                }
            } catch (Exception ignored) {
            }


            //showNativeAds
            showNativeAd(viewGroup, nativeAdQueue.get(0), size);
        }

    }


    /**
     * Drops the failed head. When nothing remains the slot keeps whatever it currently shows,
     * since natives have no finish callback.
     */
    public final void showNextNative(ViewGroup viewGroup, String size) {
        if (nativeAdQueue.size() != 0) {
            nativeAdQueue.remove(0);
            if (nativeAdQueue.size() != 0) {
                showNativeAd(viewGroup, nativeAdQueue.get(0), size);
            }
        }
    }

    /**
     * Drops the failed head and tries the next network. When the queue runs out, the stored
     * interstitial callback is finished.
     */
    public final void showNextInterstitial(Context context) {
        if (interstitialAdQueue.size() != 0) {
            interstitialAdQueue.remove(0);
            if (interstitialAdQueue.size() != 0) {
                showInterstitialAd(context, interstitialAdQueue.get(0));
            } else {
                finishInterstitial();
            }
        } else {
            finishInterstitial();
        }
    }

    /**
     * Shows the held app-open ad, reusing interstitialCallback for the caller's continuation.
     */
    public final void showAppOpenAd(Context context, AdFinishedCallback callback) {

        interstitialCallback = callback;
        if (adShowStatus == 0) {
            callback.onFinished();
            interstitialCallback = null;
            return;
        }

        // With no manager, the callback finishes and no new load is started.
        if (appOpenManager == null) {
            callback.onFinished();
            interstitialCallback = null;
            return;
        }
        // Chooses the id that the reload after this show will use.
        if (appOpenAdId.isEmpty() || adLoadIdsType == 0) {
            appOpenAdId = nextAdId("AO");
        }

        // On both outcomes the manager is cleared and a reload starts before the caller's callback
        // runs, so the next show can find a fresh ad.
        appOpenManager.showAdIfAvailable(new AppOpenManager.AppOpenCallback() {
            @Override
            public void onSuccess() {
                appOpenManager = null;
                loadAppOpenAd(context, appOpenAdId);
                if (interstitialCallback != null) {
                    interstitialCallback.onFinished();
                    interstitialCallback = null;
                }
            }

            @Override
            public void onFailure() {
                appOpenManager = null;
                loadAppOpenAd(context, appOpenAdId);
                if (interstitialCallback != null) {
                    interstitialCallback.onFinished();
                    interstitialCallback = null;
                }
            }
        });
    }

    /**
     * Shows a loaded rewarded ad. If none is ready, it only starts a load and returns without
     * showing.
     */
    public final void showRewardedAd(Activity activity, AdFinishedCallback callback) {
        rewardCallback = callback;
        if (!AdManager.rewardedVideoAdsView.equalsIgnoreCase("on")) {
            callback.onFinished();
            return;
        }
        // On this path the callback is not called directly. If the load fails, rewardCallback
        // fires, and if it succeeds, the ad waits for the next call.
        if (rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            loadRewardedAd(activity);

            return;
        }
        // A new content callback is attached for each show, capturing this call's callback.
        rewardedAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The reference is cleared as soon as the ad shows and the next ad is
                        // requested, so it cannot be shown twice.
                        rewardedAdState = "show";
                        Log.e("admobrewarded", "onAdShowedFullScreenContent:  " + rewardedAdState);
                        rewardedAd = null;
                        loadRewardedAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("admobrewarded", "onAdFailedToShowFullScreenContent:  ");
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        rewardedAd = null;
                        // A failure to show still finishes the callback so the caller can
                        // continue.
                        if (callback != null) {
                            callback.onFinished();
                        }


                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (callback != null) {
                            callback.onFinished();
                        }
                        Log.e("admobrewarded", "onAdDismissedFullScreenContent:  ");

                    }


                });
        rewardedAd.show(activity, new RewardEarnedListener());
    }

    /**
     * Requests a rewarded ad using rewardedAdIds[0] only. It does nothing while an ad is already
     * held.
     */
    public final void loadRewardedAd(Activity activity) {
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            rewardedAdState = "loading";
            Log.e("admobrewarded", ":  " + rewardedAdState);
            RewardedAd.load(activity, rewardedAdIds[0], adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d("RoundedDrawable", loadAdError.getMessage());
                    rewardedAd = null;
                    // A load failure finishes the callback given to the most recent
                    // showRewardedAd.
                    if (rewardCallback != null) {
                        rewardCallback.onFinished();
                    }


                    Log.e("admobrewarded", "onAdFailedToLoad:  ");

                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                    rewardedAdState = "loaded";
                    Log.e("admobrewarded", "onAdLoaded: " + rewardedAdState);
                }
            });
        }
    }

    /**
     * Binds a loaded native ad into the prepared views, then decides whether to preload the next
     * one.
     */
    public final void bindNativeAd(NativeAd nativeAd, String size, View adView, NativeAdView nativeAdView) {
        Button callToAction = nativeAdView.findViewById(R.id.btn_cta);
        TextView adLabel = nativeAdView.findViewById(R.id.ad_attribution);

        // Repeats showNativeAd's banner choice, because a cached ad can be bound through this
        // method directly.
        if (oBanner.equalsIgnoreCase("on")) {
            ((LinearLayout) adView.findViewById(R.id.background_layout)).setVisibility(View.GONE);
            if (!size.equalsIgnoreCase("3")) {
                ((ImageView) adView.findViewById(R.id.banner)).setVisibility(View.VISIBLE);
            }
        } else {
            if (!size.equalsIgnoreCase("3")) {
                ((ImageView) adView.findViewById(R.id.banner)).setVisibility(View.GONE);
            }
        }

        adLabel.setTextColor(Color.parseColor("#" + nativeAdsButtonTxtColor));
        adLabel.setBackgroundColor(Color.parseColor("#" + nativeAdsButtonColor));
        callToAction.setTextColor(Color.parseColor("#" + nativeAdsButtonTxtColor));
        callToAction.setBackgroundColor(Color.parseColor("#" + nativeAdsButtonColor));
        ((TextView) nativeAdView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor("#" + nativeAdsTxtColor));
        ((TextView) nativeAdView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor("#" + nativeAdsTxtColor));

        // Asset views are registered before setNativeAd below, which the Mobile Ads SDK needs in
        // order to attach the ad to them.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(callToAction);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Media content is set only for size "1"; the other layouts do not use the media view.
        if (size.equalsIgnoreCase("1")) {
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() != null) {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        // Star rating and advertiser are always hidden, even when values were set just above.
        nativeAdView.getStarRatingView().setVisibility(View.GONE);

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        nativeAdView.getAdvertiserView().setVisibility(View.GONE);

        // After this call the SDK treats the view as showing this ad.
        nativeAdView.setNativeAd(nativeAd);
        // The view becomes visible only when the toggle for this size is on; otherwise it stays
        // invisible from showNativeAd.
        if ((bigNativeAdsView.equalsIgnoreCase("on") && size.equalsIgnoreCase("1")) || (smallNativeAdsView.equalsIgnoreCase("on") && size.equalsIgnoreCase("2")) || (nativeBannerAdsView.equalsIgnoreCase("on") && size.equalsIgnoreCase("3"))) {
            nativeAdView.setVisibility(View.VISIBLE);
        }


        // A bind with no cache while the state is Loaded resets to Start, and clearing the cache
        // ensures the same ad is not bound twice.
        if (cachedNativeAd == null && nativeLoadState.equals("Loaded")) {
            nativeLoadState = "Start";
        }
        cachedNativeAd = null;


        // && binds tighter than ||, so this reads (preload == 1 && Start) || Fail. A Fail state
        // starts a new preload even with preload off.
        if (prefs.getInt("appNativePreLoad", 0) == 1 && nativeLoadState.equals("Start") || nativeLoadState.equals("Fail")) {

            if ((adLoadIdsType == 0 || adLoadIdsType == 2 || nativeAdId.equals("random")) && !nativeAdId.isEmpty()) {
                nativeAdId = nextAdId("N");
            }

            // An empty id after rotation skips the preload and leaves the state unchanged.
            if (nativeAdId.isEmpty()) {
                return;
            }
            // While the state is Loading, further binds skip the preload. The preload listeners
            // receive the result.
            nativeLoadState = "Loading";
            AdLoader.Builder builder = new AdLoader.Builder(appContext, nativeAdId);
            builder.forNativeAd(new NativePreloadListener(this));

            builder.withAdListener(new NativePreloadFailListener(this));
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            Log.e("admob_state", "proccess");
        }

    }


}
