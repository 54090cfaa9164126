/*
 * Runs the launcher splash activity against a config server in a separate process that serves the
 * JSON in configFile, which each test rewrites through serve before launching. The splash fetches
 * that config over HTTP, stores it and applies its switches. It then either shows a gate dialog or
 * starts the next screen, which tests wait for through await and next. defaults resets the file,
 * the config.url property and AdManager's static switches before each test, since statics would
 * otherwise carry over from the previous one.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import daily.detail.wificonnectionanywhere.ConfigServerProcess;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.WelcomeBackActivity;
import sdk.daily.ads.AdManager;

/** The launcher splash against the config stand-in (stubs/configserver), run as its own process. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Started once for the class and stopped after it; config keeps the unmodified JSON that every
     * test starts from.
     */
    private static ConfigServerProcess server;
    private static Path configFile;
    private static String config;

    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // The path is relative to the working directory, so the tests must run from the directory
        // that holds stubs.
        config = new String(Files.readAllBytes(Path.of("stubs/configserver/config.json")));
        configFile = Files.createTempFile("splash-config", ".json");
        server = new ConfigServerProcess(configFile.toString());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void defaults() throws Exception {
        Files.writeString(configFile, config);
        System.setProperty("config.url", server.url());
        AdManager.instance = null;
        AdManager.singlePath = "off";
        AdManager.privacyScreen = "on";
        AdManager.startScreenView = "on";
        AdManager.functionalityButtonScreenView = "on";
        AdManager.redirectOtherAppStatus = 0;
        AdManager.updateAppDialogStatus = 0;
    }

    /**
     * Settings come as key, value pairs written into APP_SETTINGS. An all-digit value such as 1
     * goes in as a JSON number, and anything else, such as 0,1, as a string. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static void serve(String... settings) throws Exception {
        JSONObject root = new JSONObject(config);
        for (int i = 0; i < settings.length; i += 2) {
            String value = settings[i + 1];
            root.getJSONObject("APP_SETTINGS").put(settings[i], value.matches("\\d+") ? (Object) Integer.parseInt(value) : value);
        }
        Files.writeString(configFile, root.toString());
    }

    /**
     * Polls for up to 15 seconds, draining the main looper each round so callbacks posted there
     * can run, and fails with timed out if the condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Ad_SplashActivity launch() {
        return Robolectric.buildActivity(Ad_SplashActivity.class).setup().get();
    }

    /** Waits for the screen the splash goes to and returns its class name. */
    private static String next(Activity splash) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity can take it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void fetchesStoresAndAppliesTheConfigThenRoutes() throws Exception {
        // With privacy on and interstitials off the splash goes to the terms screen. The stored
        // response must equal the served file byte for byte, and the ad list, the need_internet
        // flag and the AdManager fields show the config was applied.
        serve("privacyscreen", "on", "intadsin", "off");
        assertEquals(Ad_TermandConditionActivity.class.getName(), next(launch()));
        assertEquals(new String(Files.readAllBytes(configFile)), prefs(app.getPackageName()).getString("response", ""));
        assertTrue(prefs("ad_pref").getString("Advertise_List", "").contains("House app one"));
        assertTrue(prefs("ad_pref").getBoolean("need_internet", false));
        assertEquals("off", AdManager.interstitialAdsIn);
        assertEquals(1, AdManager.customAdShowStatus);
    }

    private Intent gateButtonTarget(String... settings) throws Exception {
        serve(settings);
        Ad_SplashActivity splash = launch();
        // The gate must be a non-cancelable dialog shown before any screen starts, and only its
        // next button starts the store intent. ShadowDialog is reset afterwards, so the next call
        // waits for a fresh dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(!shadowOf(gate).isCancelable() && shadowOf(splash).peekNextStartedActivity() == null);
        gate.findViewById(R.id.dwp_de_next_button).performClick();
        ShadowDialog.reset();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void updateAndRedirectGatesHoldTheSplashBehindAStoreLink() throws Exception {
        // versionCode 0,1 stays a string because of the comma. The update gate opens a web store
        // page for the app's own package, and the redirect gate a market URI for the new package.
        Intent update = gateButtonTarget("app_updateAppDialogStatus", "1", "app_versionCode", "0,1");
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), update.getDataString());
        Intent redirect = gateButtonTarget("app_redirectOtherAppStatus", "1", "app_newPackageName", "com.example.moved");
        assertEquals("market://details?id=com.example.moved", redirect.getDataString());
    }

    @Test
    public void offlineSpinnerOpensSettingsThenGoesOnOnceOnline() throws Exception {
        // The config URL points at a port nothing listens on and the device reports no active
        // network, so the request fails and logs onErrorResponse.
        System.setProperty("config.url", "http://127.0.0.1:" + ConfigServerProcess.freePort() + "/config.json");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Ad_SplashActivity splash = launch();
        await(() -> ShadowLog.getLogsForTag("my_log").stream().anyMatch(l -> l.msg.startsWith("onErrorResponse")));
        Dialog spinner = ShadowDialog.getLatestDialog();
        // While offline, the spinner's button opens system settings.
        spinner.findViewById(R.id.dwp_de_taarone).performClick();
        assertEquals("android.settings.SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());

        // Two seconds online do not close the spinner on their own; a second tap on the same
        // button moves on to the terms screen.
        shadowOf(cm).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(spinner.isShowing());
        spinner.findViewById(R.id.dwp_de_taarone).performClick();
        assertEquals(Ad_TermandConditionActivity.class.getName(), next(splash));
    }

    @Test
    public void serverDownGoesOnWithTheStoredConfig() throws Exception {
        // With the server unreachable, the stored response, which has singlepath on, decides the
        // route: the permission screen.
        System.setProperty("config.url", "http://127.0.0.1:" + ConfigServerProcess.freePort() + "/config.json");
        serve("singlepath", "on");
        prefs(app.getPackageName()).edit().putString("response", new String(Files.readAllBytes(configFile))).commit();
        assertEquals(Ad_PermissionActivity.class.getName(), next(launch()));
    }

    @Test
    public void visitStatusIsStoredPerAsiaCalcuttaDayAndSent() throws Exception {
        // Each of three launches stores a status and sends it as a query parameter of the config
        // request, and before records the server output size so only this launch's lines count.
        // The first launch gives 13421 and the second 87332. After the stored date is set to an
        // older day, the third gives 26894 and the date is replaced.
        for (String status : new String[]{"13421", "87332", "26894"}) {
            if (status.equals("26894")) {
                prefs(app.getPackageName()).edit().putString("date", "01-Jan-2000").commit();
            }
            int before = server.output.size();
            next(launch());
            assertEquals(status, prefs(app.getPackageName()).getString("am_check_user_status", ""));
            await(() -> server.output.subList(before, server.output.size()).stream()
                    .anyMatch(l -> l.startsWith("GET /config.json?") && l.contains("DTNHGNH7843DFGHBSA=" + status)));
        }
        assertTrue(!prefs(app.getPackageName()).getString("date", "").equals("01-Jan-2000"));
    }

    /** One route of §Q1: switches served, flags stored, expected screen. */
    private void route(String singlePath, String privacyScreen, String start, String allBtn,
                       boolean privacy, boolean spall, boolean welcome, Class<?> expected) throws Exception {
        serve("singlepath", singlePath, "privacyscreen", privacyScreen, "startscreenview", start,
                "functionalitybuttonscreenview", allBtn);
        // The three flags live in separate preference files and are written before launch.
        prefs("ForPrivacyScreen").edit().putBoolean("privacy", privacy).commit();
        prefs("ForPermission").edit().putBoolean("SPALL", spall).commit();
        prefs("ForWelcome").edit().putBoolean("welcome", welcome).commit();
        assertEquals(expected.getName(), next(launch()));
    }

    @Test
    public void routeFollowsTheSwitchesAndStoredFlags() throws Exception {
        // With singlepath on, SPALL false gives the permission screen, and SPALL true with the
        // start screen on gives the start screen. With the start screen off, welcome picks home or
        // welcome back. With singlepath off, privacy true gives AllBtn, and with every switch off
        // a welcomed user goes home.
        route("on", "on", "on", "on", false, false, false, Ad_PermissionActivity.class);
        route("on", "on", "on", "on", false, true, false, Ad_StartActivity.class);
        route("on", "on", "off", "on", false, true, true, HomeActivity.class);
        route("on", "on", "off", "on", false, true, false, WelcomeBackActivity.class);
        route("off", "on", "off", "on", true, true, false, AllBtnActivity.class);
        route("off", "off", "off", "off", false, true, true, HomeActivity.class);
    }
}
