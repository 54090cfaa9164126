/*
 * Walks the whole first run as a user would. It starts the launcher activity while a local config
 * server runs, then clicks the visible views on each screen that lead on, until Home is reached.
 * The next helper both advances and starts each screen: it idles the main looper, closes any promo
 * dialog, counts those closes, and waits up to 15 seconds for the app to ask for a screen. The
 * config turns house ads on, so the finally block stops the server and resets the AdManager
 * statics for later tests.
 */
package daily.detail.wificonnectionanywhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_PermissionActivity;
import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_StartActivity;
import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_TermandConditionActivity;
import daily.detail.wificonnectionanywhere.DDW_MyAct.AllBtnActivity;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.LanguageActivity;
import daily.detail.wificonnectionanywhere.activity.WelcomeBackActivity;
import daily.detail.wificonnectionanywhere.onbordingnew.OnBordingActivity;
import daily.detail.wificonnectionanywhere.onbordingnew.WelcomeActivity;
import sdk.daily.ads.AdManager;
import sdk.daily.ads.PromoDialog;

/** Issue 5's walk: from the launcher with fresh preferences and the stand-in config, by the screens' buttons, to Home. */
@RunWith(RobolectricTestRunner.class)
public class RouteWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts the promo dialogs that next closes over the whole walk. The last assertion expects 2.
     */
    private int promosClosed;

    /** Runs the main looper (closing any house-ad interstitial as a user would) until the app starts a screen; starts it. */
    private <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        Intent intent = null;
        // Each pass sleeps 20 ms so that work on other threads, such as the config request, can
        // finish. The loop stops at the first started intent or after 15 s.
        for (long end = System.currentTimeMillis() + 15000; intent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog that is still showing is closed. getLatestDialog keeps returning a
            // dismissed one, and the isShowing check stops it being counted twice.
            if (dialog instanceof PromoDialog && dialog.isShowing()) {
                dialog.findViewById(R.id.button_close).performClick();
                promosClosed++;
            }
            // Reading from the shadow application catches a start made from any activity, not only
            // from the last one built.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // On timeout this fails with null as the actual value. Otherwise the requested screen is
        // built from the app's own intent, so it receives the extras the app sent.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper until the house card's images have loaded (Glide loads them off the main thread); the card must stay. */
    private static void houseCardStaysAfterItsImages(ViewGroup slot) throws InterruptedException {
        // Polls for up to 10 s, idling the looper so that image callbacks posted to it are
        // delivered.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !imagesLoaded(slot); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(imagesLoaded(slot));
        // The app-name text is still shown after the images arrive, so the card was not hidden or
        // replaced once loading finished.
        assertTrue(slot.findViewById(R.id.txt_app_name).isShown());
    }

    private static boolean imagesLoaded(ViewGroup slot) {
        ImageView logo = slot.findViewById(R.id.ic_ad);
        ImageView image = slot.findViewById(R.id.img_ad);
        // The logo must have a drawable. The main image counts as loaded when it is not visible or
        // when it has a drawable.
        return logo != null && logo.getDrawable() != null && (image.getVisibility() != View.VISIBLE || image.getDrawable() != null);
    }

    /** Clicks a view of the screen's layout, which must be on screen. */
    private static void click(View view) {
        // isShown requires the view and all its ancestors to be visible and attached, so a click
        // on a hidden control fails the walk instead of passing silently.
        assertTrue(view.isShown());
        view.performClick();
    }

    @Test
    public void firstRunWalksFromTheLauncherToHome() throws Exception {
        ConfigServerProcess server = new ConfigServerProcess("stubs/configserver/config.json");
        try {
            // Checks the server's ready line first, so a failed start shows up here rather than as
            // a later timeout in next.
            assertTrue(server.output.stream().anyMatch(l -> l.startsWith("config server on")));
            System.setProperty("config.url", server.url());
            // Starts the walk without an ad-manager instance or show count left by another test.
            // The finally block restores the same values.
            AdManager.instance = null;
            AdManager.interstitialShowCount = -1;

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher class is taken from the manifest's launch intent rather than named, so
            // the walk follows whatever the manifest declares.
            Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();

            Activity terms = next(Ad_TermandConditionActivity.class);
            click(terms.findViewById(R.id.checkbox_terms));
            click(terms.findViewById(R.id.Btn_accept_continue));

            Ad_PermissionActivity permissions = next(Ad_PermissionActivity.class);
            houseCardStaysAfterItsImages(permissions.findViewById(R.id.nativeAdContainer));
            String[] all = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            // The four permissions are granted in the shadow before grant-all, so later checks of
            // the real state agree with the zero-filled result array.
            shadowOf(app).grantPermissions(all);
            click(permissions.findViewById(R.id.perm_grant_all));
            ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
            permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);

            Ad_StartActivity start = next(Ad_StartActivity.class);
            houseCardStaysAfterItsImages(start.findViewById(R.id.dwp_de_startActAdLayout));
            click(start.findViewById(R.id.dwp_de_adbutton));
            click(next(AllBtnActivity.class).findViewById(R.id.Start_btn));
            click(next(WelcomeBackActivity.class).findViewById(R.id.btnLang));

            LanguageActivity language = next(LanguageActivity.class);
            // Picks the language at adapter position 0 before pressing done.
            click(language.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
            click(language.findViewById(R.id.language_done));

            OnBordingActivity onboarding = next(OnBordingActivity.class);
            // Onboarding has five pages. Each page is checked to be current before its continue
            // button is clicked.
            for (int page = 0; page < 5; page++) {
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(page, onboarding.binding.viewPager.getCurrentItem());
                // ViewPager2's FragmentStateAdapter tags its page fragments "f" followed by the
                // item id, which here equals the position.
                click(onboarding.getSupportFragmentManager().findFragmentByTag("f" + page).requireView()
                        .findViewById(R.id.btn_continue));
            }

            click(next(WelcomeActivity.class).findViewById(R.id.awd));
            next(HomeActivity.class);
            assertEquals(2, promosClosed);   // terms accept and all-buttons start: every 2nd gated click
        } finally {
            // Stops the server even when an assertion above has failed.
            server.stop();
            // The stand-in config turned house ads on; later tests expect the defaults.
            AdManager.customAdShowStatus = 0;
            AdManager.mainClickCntSwAd = 0;
            AdManager.interstitialShowCount = -1;
            AdManager.instance = null;
        }
    }
}
