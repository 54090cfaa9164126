/*
 * Drives the first-run screens under Robolectric by clicking their public view fields, then checks
 * the toasts, the stored SharedPreferences flags, the permission requests and which activity each
 * click starts. Every test builds its activity fresh. The @Before hook clears the ad manager's
 * static instance and points MyApplication.instance at the test application. The @After hook
 * restores the static screen switches and the language flag that some tests change, so those
 * changes do not carry into the next test. The next helper runs the main looper before it reads
 * the started intent, because a click may post its navigation instead of starting the screen at
 * once.
 */
package daily.detail.wificonnectionanywhere;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_PermissionActivity;
import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_StartActivity;
import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_TermandConditionActivity;
import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_WebActivity;
import daily.detail.wificonnectionanywhere.DDW_MyAct.AllBtnActivity;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.LanguageActivity;
import daily.detail.wificonnectionanywhere.activity.WelcomeBackActivity;
import sdk.daily.ads.AdManager;

/** First-run screens from terms to welcome-back, driven through their buttons. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunScreensTest {
    /**
     * Robolectric creates the application anew for each test, so the preference files read through
     * this field begin empty in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshAds() {
        // Clears the static instance so this test does not start with one left over from an
        // earlier test.
        AdManager.instance = null;
        // The cast succeeds only because Robolectric created the manifest's application as
        // MyApplication. Setting the field here gives screens built directly, without a launcher
        // start, the same instance.
        MyApplication.instance = (MyApplication) app;
    }

    @After
    public void resetFlags() {
        // Puts back the values that two tests switch to "off", so the other tests run with both
        // screens on.
        AdManager.startScreenView = "on";
        AdManager.functionalityButtonScreenView = "on";
        // The welcome-back language test leaves this flag at "false", and it is cleared here.
        MyApplication.firstLanguageChoice = "";
    }

    /**
     * Returns false both when the file or key is absent and when false was stored, so an unwritten
     * flag reads the same as a refused one.
     */
    private boolean pref(String file, String key) {
        return app.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    private static String next(Activity activity) {
        // Idling first lets navigation that was posted to the main looper run before the check.
        // The helper returns null when nothing was started, which the offline web-button check
        // relies on.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void termsCheckboxRestylesButtonAndAcceptStoresPrivacyThenOpensPermissions() {
        // setup() runs the activity through create, start and resume, so its views and click
        // listeners exist before the clicks.
        Ad_TermandConditionActivity terms = Robolectric.buildActivity(Ad_TermandConditionActivity.class).setup().get();
        terms.acceptButton.performClick();
        // Without the checkbox the accept click only shows a toast. The trailing space in the
        // expected text has to match exactly.
        assertEquals("Please accept terms and condition ", ShadowToast.getTextOfLatestToast());
        // The refused click stores nothing.
        assertFalse(pref("ForPrivacyScreen", "privacy"));

        terms.termsCheckBox.setChecked(true);
        // The label changes on checking alone, before any click, so this tests the checkbox's own
        // listener.
        assertEquals("Get Started", terms.acceptButton.getText().toString());
        terms.acceptButton.performClick();
        assertTrue(pref("ForPrivacyScreen", "privacy"));
        // Accepting starts the permission screen and finishes the terms screen, so back does not
        // lead to it again.
        assertEquals(Ad_PermissionActivity.class.getName(), next(terms));
        assertTrue(terms.isFinishing());
    }

    @Test
    public void termsAcceptWithPermissionsDoneGoesToHomeOnceWelcomed() {
        // With SPALL and welcome already stored and both screen switches off, the accept click is
        // expected to go straight to Home.
        app.getSharedPreferences("ForPermission", 0).edit().putBoolean("SPALL", true).commit();
        app.getSharedPreferences("ForWelcome", 0).edit().putBoolean("welcome", true).commit();
        AdManager.startScreenView = "off";
        AdManager.functionalityButtonScreenView = "off";
        Ad_TermandConditionActivity terms = Robolectric.buildActivity(Ad_TermandConditionActivity.class).setup().get();
        terms.termsCheckBox.setChecked(true);
        terms.acceptButton.performClick();
        assertEquals(HomeActivity.class.getName(), next(terms));
    }

    @Test
    public void permissionRowRequestsItsPermissionAndShowsTheResult() {
        Ad_PermissionActivity screen = Robolectric.buildActivity(Ad_PermissionActivity.class).setup().get();
        screen.cameraRow.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // A single row uses request code 101 and asks only for its own permission, unlike
        // grant-all, which uses code 1.
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // The permission is granted in the shadow application before the callback, so any check of
        // the real permission state agrees with the result. A value of 0 is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{0});
        // getCreatedFromResId tells which drawable each icon now shows: camera switches to
        // granted, while location, never requested, stays denied.
        assertEquals(R.drawable.perm_granted, shadowOf(screen.cameraIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.perm_denied, shadowOf(screen.locationIcon.getDrawable()).getCreatedFromResId());
        // The result for a single row keeps the user on this screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void grantAllStoresSpallAndRoutesOnEvenWhenDenied() {
        Ad_PermissionActivity screen = Robolectric.buildActivity(Ad_PermissionActivity.class).setup().get();
        screen.grantAllButton.performClick();
        // SPALL is written as soon as grant-all is clicked, before any permission result arrives.
        assertTrue(pref("ForPermission", "SPALL"));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1, request.requestCode);

        // A zero-filled array with one entry per requested permission answers the request. After
        // it, the screen starts the start screen and finishes.
        screen.onRequestPermissionsResult(1, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertEquals(Ad_StartActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startShareSendsTheIconThroughTheFileProviderToWhatsApp() {
        Ad_StartActivity start = Robolectric.buildActivity(Ad_StartActivity.class).setup().get();
        start.shareButton.performClick();
        Intent share = shadowOf(start).getNextStartedActivity();
        // The share is an ACTION_SEND aimed at one fixed package. The icon goes as a content URI
        // whose authority is the app's own file provider.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("daily.detail.wificonnectionanywhere.provider", stream.getAuthority());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no installed activity handles. The second share therefore takes the app's not-installed
        // path and shows its toast.
        shadowOf(app).checkActivities(true);
        start.shareButton.performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startWebRateAndAdButtonsOpenTheirScreens() {
        Ad_StartActivity start = Robolectric.buildActivity(Ad_StartActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline, so the web button
        // only shows a toast and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        start.webButton.performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(next(start));

        // A connected Wi-Fi NetworkInfo lets the same click start the web screen.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        start.webButton.performClick();
        assertEquals(Ad_WebActivity.class.getName(), next(start));

        start.rateButton.performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=daily.detail.wificonnectionanywhere"), rate.getData());

        start.adButton.performClick();
        // The ad button leads to the all-buttons screen.
        assertEquals(AllBtnActivity.class.getName(), next(start));
    }

    @Test
    public void startBackOpensTheExitSheetWhoseExitClosesTheApp() {
        Ad_StartActivity start = Robolectric.buildActivity(Ad_StartActivity.class).setup().get();
        // Back does not finish the screen at once; it opens a dialog instead.
        start.backButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The dialog's exit view both dismisses the dialog and finishes the activity.
        sheet.findViewById(R.id.ad_ads_exit).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void webLinkThatNoAppOpensIsIgnored() {
        Ad_WebActivity web = Robolectric.buildActivity(Ad_WebActivity.class).setup().get();
        // No activity handles a tel: link once checkActivities is on. The client still returns
        // true, so the WebView does not load the link itself.
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "tel:123"));
    }

    @Test
    public void allButtonsStartOpensWelcomeBackOrHome() {
        AllBtnActivity all = Robolectric.buildActivity(AllBtnActivity.class).setup().get();
        // Without the welcome flag, the start button leads to the welcome-back screen.
        all.startButton.performClick();
        assertEquals(WelcomeBackActivity.class.getName(), next(all));

        // The same screen instance now leads to Home. The flag is therefore read when the button
        // is clicked, not when the screen is created.
        app.getSharedPreferences("ForWelcome", 0).edit().putBoolean("welcome", true).commit();
        all.startButton.performClick();
        assertEquals(HomeActivity.class.getName(), next(all));
    }

    @Test
    public void allButtonsDoubleBackExits() {
        // Switched off for this test only; the @After hook restores it.
        AdManager.startScreenView = "off";
        AllBtnActivity all = Robolectric.buildActivity(AllBtnActivity.class).setup().get();
        // The first back press, from the on-screen button, only shows a toast. A second press made
        // through onBackPressed then finishes the screen, so both routes share one double-press
        // state.
        all.findViewById(R.id.back_btn).performClick();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(all.isFinishing());
        all.onBackPressed();
        assertTrue(all.isFinishing());
    }

    @Test
    public void welcomeBackLanguageButtonOpensTheLanguageScreen() {
        WelcomeBackActivity back = Robolectric.buildActivity(WelcomeBackActivity.class).setup().get();
        View button = back.findViewById(R.id.btnLang);
        button.performClick();
        assertEquals(LanguageActivity.class.getName(), next(back));
        // Opening the language screen from here stores "false" in the static first-language flag,
        // which the @After hook clears.
        assertEquals("false", MyApplication.firstLanguageChoice);
    }
}
