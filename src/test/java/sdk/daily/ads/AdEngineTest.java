/*
 * Drives AdManager from a config written the way the splash stores it, while StandInAds.fill
 * decides whether AdMob requests fill. setUp clears AdManager's static state and builds default
 * settings and AdMob placement JSON; each test adjusts those before calling store(), which writes
 * them to shared preferences and builds the engine. Tests then click buttons, fill native slots,
 * show rewarded ads and run the splash step. They idle the main looper so posted callbacks run,
 * and check dialogs, started activities and slot views.
 */
package sdk.daily.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.StandInAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.splash.SplashCallback;
import ads.splash.ConfigResponseListener;
import app.ads.CallbackAdapter;
import daily.detail.wificonnectionanywhere.DDW_MyAct.AllBtnActivity;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.WelcomeBackActivity;

/**
 * The ad engine on the stand-in SDK, driven by a stored config: house ads on, AdMob as each test
 * sets it, no fill unless a test switches the stand-in to deliver.
 */
@RunWith(RobolectricTestRunner.class)
public class AdEngineTest {
    /**
     * Both the logo and the banner of the house ad point at the app's launcher icon on disk. The
     * path is relative, so it resolves against the working directory and the tests must run from
     * the module root.
     */
    private static final String IMAGE = "file://" + new File("src/main/res/mipmap-mdpi/ic_launcher.png").getAbsolutePath();

    private JSONObject settings;
    private JSONObject admob;
    /**
     * Formats the single house ad item offers. The native test narrows this to Interstitial to
     * leave native slots with no house ad.
     */
    private String houseFormats = "Native,Interstitial,AppOpen";

    @Before
    public void setUp() throws JSONException {
        // AdManager keeps its instance, house items, counters, callback and reward flag in static
        // fields. Without this reset, one test's state would carry into the next.
        StandInAds.fill = false;
        AdManager.instance = null;
        AdManager.customAdItems = new ArrayList<>();
        AdManager.interstitialShowCount = -1;
        AdManager.nativeShowCount = -1;
        AdManager.interstitialSequenceCount = -1;
        AdManager.interstitialCallback = null;
        AdManager.rewardedEarned = false;
        settings = new JSONObject();
        // These loops give every remaining key a value of empty, off, on or 0. The values the
        // tests rely on are set in the chain after them.
        for (String k : new String[]{"app_accountLink", "app_privacyPolicyLink", "app_name", "app_logo", "app_versionCode",
                "app_newPackageName", "regtanglebannerspacebox", "appAdsButtonColor", "appAdsButtonTextColor", "appNativeAdSize"}) {
            settings.put(k, "");
        }
        for (String k : new String[]{"singlepath", "singleads", "obanner", "custintadsurl", "custappopen"}) {
            settings.put(k, "off");
        }
        for (String k : new String[]{"functionalitybuttonscreenview", "intadsin", "bignativeadsspacebox", "smallnativeadsspacebox",
                "nativebanneradsspacebox", "bignativeadsview", "smallnativeadsview", "privacyscreen", "startscreenview",
                "nativebanneradsview", "regtanglebanneradsview", "rewardedvideoadsview"}) {
            settings.put(k, "on");
        }
        for (String k : new String[]{"app_updateAppDialogStatus", "app_redirectOtherAppStatus", "app_dialogBeforeAdShow",
                "app_innerClickCntSwAd", "app_howShowAdInterstitial", "app_howShowAdNative", "app_howShowAdBanner",
                "app_backPressAdStatus", "app_backPressAdLimit", "appBannerAdPlaceHolder", "appNativePreLoad", "appBannerPreLoad",
                "app_ad_analysis", "appBackgroundAppOpenAdStatus"}) {
            settings.put(k, 0);
        }
        // app_mainClickCntSwAd 2 sets the click rhythm the start-button test checks. MyCustomAds
        // as the interstitial and native sequence routes both to the house ad. The colours carry
        // no '#', yet the native test expects FFF3E0 to come out as Color.parseColor("#FFF3E0").
        settings.put("app_adShowStatus", 1).put("app_mainClickCntSwAd", 2).put("app_AppOpenAdStatus", 1)
                .put("appNativeAdPlaceHolder", 1).put("appAdPlaceHolderText", "Sponsored space")
                .put("nativeadsbuttoncolor", "FF5722").put("nativeadsbgcolor", "FFF3E0")
                .put("nativeadstxtcolor", "212121").put("nativeadsbuttontxtcolor", "FFFFFF")
                .put("app_adPlatformSequenceInterstitial", "MyCustomAds").put("app_alernateAdShowInterstitial", "")
                .put("app_adPlatformSequenceNative", "MyCustomAds").put("app_alernateAdShowNative", "")
                .put("app_adPlatformSequenceBanner", "").put("app_alernateAdShowBanner", "")
                .put("app_splashAdType", "AppOpen").put("app_backPressAdType", "Interstitial");
        // AdMob is off here (ad_showAdStatus 0); tests that need it set 1 before store(). Indexed
        // keys such as Native1 to Native3 give one unit id per slot.
        admob = new JSONObject().put("ad_showAdStatus", 0).put("ad_loadAdIdsType", 1).put("AppID", "app")
                .put("Banner1", "b-1").put("Interstitial1", "i-1").put("RewardedVideo1", "r-1")
                .put("Native1", "n-1").put("Native2", "n-2").put("Native3", "n-3").put("AppOpen1", "ao-1");
    }

    @After
    public void tearDown() {
        // fill is a static flag, so it is switched back off here as well as in setUp, so that it
        // does not leak into other test classes.
        StandInAds.fill = false;
    }

    /** Writes the config as the splash stores it and builds the engine from it. */
    private void store(Context context) throws JSONException {
        // The stored root has APP_SETTINGS and PLACEMENT. PLACEMENT holds the Admob block and a
        // MyCustomAds block whose ad_showAdStatus 1 turns house ads on.
        JSONObject root = new JSONObject().put("APP_SETTINGS", settings).put("PLACEMENT",
                new JSONObject().put("Admob", admob).put("MyCustomAds", new JSONObject().put("ad_showAdStatus", 1)));
        JSONObject item = new JSONObject().put("ad_id", 1).put("app_name", "Promo App").put("app_packageName", "com.example.promo")
                .put("app_logo", IMAGE).put("app_banner", IMAGE).put("app_shortDecription", "Try it").put("app_rating", "4.5")
                .put("app_download", "1M+").put("app_AdFormat", houseFormats).put("app_buttonName", "Install");
        // commit() writes synchronously, so getInstance below already reads the new response and
        // Advertise_List values.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("response", root.toString()).commit();
        context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit()
                .putString("Advertise_List", new JSONArray().put(item).toString()).commit();
        // Because setUp cleared AdManager.instance, this call builds the engine from the
        // preferences just written.
        AdManager.getInstance(context);
    }

    private static void idle() {
        // Runs every task already posted to the main looper; delayed tasks wait until the clock is
        // advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int background(View card) {
        // Assumes a plain colour background; any other drawable makes the cast throw.
        return ((ColorDrawable) card.getBackground()).getColor();
    }

    @Test
    public void startButtonShowsHouseInterstitialAtConfiguredCountAndGoesOnAfterClose() throws JSONException {
        store(RuntimeEnvironment.getApplication());
        AllBtnActivity screen = Robolectric.buildActivity(AllBtnActivity.class).setup().get();

        screen.findViewById(R.id.Start_btn).performClick();
        PromoDialog promo = (PromoDialog) ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        assertEquals("Promo App", ((TextView) promo.findViewById(R.id.tv_header)).getText().toString());
        // Nothing is started while the promo is up; navigation waits for the dialog to close.
        assertNull(shadowOf(screen).getNextStartedActivity());
        promo.findViewById(R.id.button_action).performClick();
        // getNextStartedActivity consumes the market intent from the queue, so the next check sees
        // only the start caused by closing the dialog.
        assertEquals("market://details?id=com.example.promo", shadowOf(screen).getNextStartedActivity().getDataString());
        promo.findViewById(R.id.button_close).performClick();
        assertFalse(promo.isShowing());
        assertEquals(WelcomeBackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Every 2nd click: the next one goes on at once, the one after shows the ad again.
        screen.findViewById(R.id.Start_btn).performClick();
        // assertSame proves the second click built no new dialog.
        assertSame(promo, ShadowDialog.getLatestDialog());
        assertEquals(WelcomeBackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.Start_btn).performClick();
        // The third click builds a fresh dialog instance rather than reshowing the first one.
        assertNotSame(promo, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Other keys leave the ad up; one back press closes it and goes on once.
        PromoDialog again = (PromoDialog) ShadowDialog.getLatestDialog();
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(again.isShowing());
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back arrives as a DOWN and an UP event. The final assertNull proves the pair started
        // WelcomeBackActivity only once.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(again.isShowing());
        assertEquals(WelcomeBackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void admobInterstitialLoadsShowsAndGoesOnWhenDismissed() throws JSONException {
        admob.put("ad_showAdStatus", 1);
        // With the count at 0 and Admob as the only interstitial network, the very first click
        // already tries to show the AdMob ad.
        settings.put("app_adPlatformSequenceInterstitial", "Admob").put("app_mainClickCntSwAd", 0);
        store(RuntimeEnvironment.getApplication());
        AllBtnActivity screen = Robolectric.buildActivity(AllBtnActivity.class).setup().get();
        // Fill is turned on only after the screen's setup, so the explicit load below, completed
        // by idle(), is what leaves an ad in engine.interstitialAd.
        StandInAds.fill = true;
        AdManager engine = AdManager.getInstance(screen);
        engine.loadInterstitialAd(screen, AdManager.interstitialAdIds[0]);   // the splash's preload
        idle();
        assertNotNull(engine.interstitialAd);

        screen.findViewById(R.id.Start_btn).performClick();
        // Right after the click nothing has started. Showing and dismissing complete on the
        // looper, after which the ad is used up and the next screen starts.
        assertNull(shadowOf(screen).getNextStartedActivity());
        idle();
        assertNull(engine.interstitialAd);
        assertEquals(WelcomeBackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeSlotsShowTheHouseAdInEachSizeWithConfigColours() throws JSONException {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        store(screen);
        // Size n uses nativeAdIds[n - 1] and the string n. Each size shows the house item's name
        // and button text, the bg colour FFF3E0 and the button colour FF5722. Only size 1 shows
        // img_ad; sizes 2 and 3 hide it.
        for (int size = 1; size <= 3; size++) {
            FrameLayout slot = new FrameLayout(screen);
            AdManager.getInstance(screen).showNativeWithPlaceholder(slot, AdManager.nativeAdIds[size - 1], String.valueOf(size));
            View card = slot.getChildAt(0);
            assertEquals("Promo App", ((TextView) card.findViewById(R.id.txt_app_name)).getText().toString());
            assertEquals("Install", ((TextView) card.findViewById(R.id.call_to_action)).getText().toString());
            assertEquals(Color.parseColor("#FFF3E0"), background(card.findViewById(R.id.card_layout)));
            assertEquals(Color.parseColor("#FF5722"), background(card.findViewById(R.id.call_to_action)));
            assertEquals(size == 1 ? View.VISIBLE : View.GONE, card.findViewById(R.id.img_ad).getVisibility());
        }

        // No house ad for natives: the slot keeps the config's placeholder.
        houseFormats = "Interstitial";
        // The static list still holds the native-capable item from the first store, so it is
        // emptied before the Interstitial-only item is stored.
        AdManager.customAdItems = new ArrayList<>();
        store(screen);
        FrameLayout slot = new FrameLayout(screen);
        // Even with an empty ad id, appNativeAdPlaceHolder 1 puts appAdPlaceHolderText into the
        // slot's placeholder.
        AdManager.getInstance(screen).showNativeWithPlaceholder(slot, "", "2");
        assertEquals("Sponsored space", ((TextView) slot.findViewById(R.id.btn_try_again)).getText().toString());
    }

    @Test
    public void admobNativeIsBoundWhenTheStandInDelivers() throws JSONException {
        admob.put("ad_showAdStatus", 1);
        // AdMob is tried first for natives and the house ad second, which the fallback part of
        // this test relies on.
        settings.put("app_adPlatformSequenceNative", "Admob,MyCustomAds");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        store(screen);
        StandInAds.fill = true;
        FrameLayout parent = new FrameLayout(screen);
        FrameLayout slot = new FrameLayout(screen);
        parent.addView(slot);
        AdManager.getInstance(screen).showNativeWithPlaceholder(slot, AdManager.nativeAdIds[1], "2");
        View adView = slot.findViewById(R.id.ad_view);
        // The AdMob layout goes in at once but stays INVISIBLE until the load completes on the
        // looper. It then shows the headline "Test Ad" that StandInAds delivers.
        assertEquals(View.INVISIBLE, adView.getVisibility());
        idle();
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Test Ad", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());

        // No fill: the next network in the sequence, the house ad, takes the slot.
        StandInAds.fill = false;
        AdManager.getInstance(screen).showNativeWithPlaceholder(slot, AdManager.nativeAdIds[1], "2");
        idle();
        assertEquals("Promo App", ((TextView) slot.findViewById(R.id.txt_app_name)).getText().toString());
    }

    @Test
    public void rewardedGateOpensTheFeatureOnlyWhenTheRewardIsEarned() throws JSONException {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        store(screen);
        AdManager engine = AdManager.getInstance(screen);
        List<Boolean> earnedAtFinish = new ArrayList<>();

        // The finish callback records AdManager.rewardedEarned at the moment it runs. With no fill
        // it still runs once, and sees false.
        engine.showRewardedAd(screen, () -> earnedAtFinish.add(AdManager.rewardedEarned));   // no fill
        idle();
        assertEquals(List.of(false), earnedAtFinish);

        StandInAds.fill = true;
        // After a preload with fill the ad is shown, the reward is earned, and the second run of
        // the callback sees true; the list becomes [false, true].
        engine.loadRewardedAd(screen);   // the screen's preload
        idle();
        engine.showRewardedAd(screen, () -> earnedAtFinish.add(AdManager.rewardedEarned));
        idle();
        assertEquals(List.of(false, true), earnedAtFinish);
    }

    /** The splash's ad step as the config response starts it: loadSettings, then CallbackAdapter.onProceed. */
    private int[] runSplash(ADS_SplashActivity splash) {
        // A one-element array, because the anonymous callback cannot assign a captured local
        // variable but can change an array element.
        int[] proceeded = {0};
        SplashCallback route = new SplashCallback() {
            @Override
            public void onResponse(JSONObject json) {
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onWarning(String url) {
            }

            @Override
            public void onProceed() {
                proceeded[0]++;
            }
        };
        ConfigResponseListener result = new ConfigResponseListener(splash, splash,
                splash.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit(), null, route, 1);
        // Starts the ad step the same way the config response does; the route's onProceed is the
        // only callback that counts anything.
        AdManager.getInstance(splash).loadSettings(new CallbackAdapter(0, result), 1);
        return proceeded;
    }

    @Test
    public void splashAppOpenAdIsShownThenTheSplashGoesOnAndTheAppReturnShowsItAgain() throws JSONException {
        admob.put("ad_showAdStatus", 1);
        settings.put("appBackgroundAppOpenAdStatus", 1);
        ADS_SplashActivity splash = Robolectric.buildActivity(ADS_SplashActivity.class).setup().get();
        store(splash);
        StandInAds.fill = true;
        int[] proceeded = runSplash(splash);
        // Proceeding is not synchronous: it waits for the app-open ad, which loads and shows
        // during idle(), and then happens exactly once.
        assertEquals(0, proceeded[0]);
        idle();
        assertEquals(1, proceeded[0]);

        AppOpenManager loaded = AdManager.getInstance(splash).appOpenManager;
        assertTrue(loaded.isAdAvailable());
        // UI_HIDDEN marks the app as gone to the background. The activity built next counts as a
        // return and, with appBackgroundAppOpenAdStatus 1, shows the loaded ad.
        splash.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        Activity back = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
        assertNull(loaded.appOpenAd);   // shown and used up; a fresh one is loading
        // After the return, the engine exposes a different AppOpenManager from the one captured
        // before it.
        assertNotSame(loaded, AdManager.getInstance(back).appOpenManager);
    }

    @Test
    public void splashInterstitialGoesOnOnceAndTheTimeoutAddsNothing() throws JSONException {
        admob.put("ad_showAdStatus", 1);
        settings.put("app_splashAdType", "Interstitial").put("app_adPlatformSequenceInterstitial", "Admob");
        ADS_SplashActivity splash = Robolectric.buildActivity(ADS_SplashActivity.class).setup().get();
        store(splash);
        StandInAds.fill = true;
        int[] proceeded = runSplash(splash);
        idle();
        assertEquals(1, proceeded[0]);
        // Advancing the clock six seconds runs the delayed tasks, the splash timeout among them.
        // The count staying at 1 shows the splash does not go on a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, proceeded[0]);
    }

    @Test
    public void houseAppOpenAtSplashOpensTheLinkAndGoesOn() throws JSONException {
        // custappopen on puts the house app-open ad in front of the splash even though AdMob stays
        // off.
        settings.put("custappopen", "on");
        ADS_SplashActivity splash = Robolectric.buildActivity(ADS_SplashActivity.class).setup().get();
        store(splash);
        int[] proceeded = runSplash(splash);
        // The dialog is already showing when runSplash returns; no idle is needed.
        NativePromoDialog promo = (NativePromoDialog) ShadowDialog.getLatestDialog();
        promo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(promo.isShowing());
        assertEquals(0, proceeded[0]);
        // The action button closes the dialog, lets the splash go on once and opens the store page
        // for the item's package.
        promo.findViewById(R.id.native_ad_call_to_action).performClick();
        assertFalse(promo.isShowing());
        assertEquals(1, proceeded[0]);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=com.example.promo", store.getDataString());
    }
}
