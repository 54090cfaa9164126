/*
 * Checks the branches behind the home tiles. These cover hotspot launch when notifications are
 * already allowed and the low-rating feedback path. They also cover what the network and map tiles
 * do when location permission is missing, denied, or granted later in app settings. Each test
 * builds HomeActivity with a chosen set of granted permissions. It then drives the screen through
 * clicks, dialogs and direct permission callbacks, and reads the outcome from started intents,
 * toasts and the activity's fields.
 */
package daily.detail.wificonnectionanywhere.home;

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
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;
import daily.detail.wificonnectionanywhere.activity.MapActivity;

/** The branches the home tiles rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // currentAddress is static, so it is reset to keep one test's value out of the next. Scan
        // results are emptied so the screen starts with no networks.
        MyApplication.currentAddress = "";
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.emptyList());
    }

    private HomeActivity home(String... granted) {
        shadowOf(app).grantPermissions(granted);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Idles the main looper so launches posted by a click are counted. Returns the started
     * screen's class name, or null when nothing started.
     */
    private static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void hotspotOpensOnTheFirstTapWhenNotificationsAreAlreadyAllowed() {
        HomeActivity home = home(Manifest.permission.POST_NOTIFICATIONS);
        home.binding.llHotspot.performClick();
        // With the permission already held, no notification request is left pending and the
        // hotspot screen opens on the first tap.
        assertFalse(home.notificationPending);
        assertEquals(HotspotActivity.class.getName(), next(home));
    }

    @Test
    public void lowRatingWithoutTextAsksForTextAndSendsNothing() {
        HomeActivity home = home(LOCATION);
        home.binding.layoutRating.ivOneStar.performClick();
        home.binding.layoutRating.btnShare.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting one star with an empty feedback box only shows a toast. Nothing is started
        // and the dialog stays open for input.
        dialog.findViewById(R.id.submitButton).performClick();
        assertEquals(app.getString(R.string.please_write_something), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void lowRatingWithTextAndNoMailAppSaysSo() {
        HomeActivity home = home(LOCATION);
        // Starting an intent that no activity resolves now throws, as on a device without a mail
        // app. The feedback send therefore ends in the activity_not_found toast.
        shadowOf(app).checkActivities(true);
        home.binding.layoutRating.ivOneStar.performClick();
        home.binding.layoutRating.btnShare.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.feedbackInput)).setText("slow scan");
        dialog.findViewById(R.id.submitButton).performClick();
        assertEquals(app.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkCardWithoutLocationPermissionNoticesThenOpensConnectWithoutTheList() {
        HomeActivity home = home();
        // Without location permission a dialog opens at start. It is dismissed so the next dialog
        // found is the one the tile raises.
        ShadowDialog.getLatestDialog().dismiss();
        home.binding.rlGpsRecheck.performClick();
        // The tap leaves a count of 1 and a notice dialog. Accepting the notice opens the connect
        // screen with showWifiList false and brings the count back to 0.
        assertEquals(1, home.getRequestCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent connect = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectWifiActivity.class.getName(), connect.getComponent().getClassName());
        assertFalse(connect.getBooleanExtra("showWifiList", true));
        assertEquals(0, home.getRequestCount());
    }

    @Test
    public void returningFromAppSettingsWithPermissionOpensTheChosenScreen() {
        HomeActivity home = home();
        ShadowDialog.getLatestDialog().dismiss();
        home.binding.llWifiMap.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // Both location permissions come back denied. That leads to the settings dialog and from
        // it to app settings.
        home.onRequestPermissionsResult(1, LOCATION, new int[]{-1, -1});
        ShadowDialog.getLatestDialog().findViewById(R.id.location_prompt_settings).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        // Permissions are granted while away, and app settings returns RESULT_CANCELED. The screen
        // must clear returningFromSettings and still open the map that was tapped before.
        shadowOf(app).grantPermissions(LOCATION);
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(home.returningFromSettings);
        assertEquals(MapActivity.class.getName(), next(home));
    }

    @Test
    public void trackerStillReportsFixesAfterTheMapStoppedIt() {
        HomeActivity home = home(LOCATION);
        home.binding.llLocation.performClick();
        home.binding.llWifiMap.performClick();
        assertEquals(MapActivity.class.getName(), next(home));
        // Opening the map stops the tracker. Tapping the location tile again must restart it, so
        // that a later fix at latitude 1.5 still reaches getLatitude.
        assertFalse(home.locationTracker.started);
        home.binding.llLocation.performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(1.5);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.5, home.getLatitude(), 0);
    }
}
