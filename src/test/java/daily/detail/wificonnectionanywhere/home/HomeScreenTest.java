/*
 * Drives the home screen as it starts in normal use: Wi-Fi connected, no scan results, and chosen
 * permissions granted before the activity is built. Tests cover the network labels and offline
 * layout, and the screen each tile opens. They also cover the GPS, camera, notification and
 * location-permission dialogs along the way, the star-rating block and its dialog, and the
 * receivers across pause and resume. The settings icon and the back sheet are checked last.
 * Started screens are read through nextScreen, which idles the main looper and reports a class
 * name, or an action for system screens.
 */
package daily.detail.wificonnectionanywhere.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

import app.listeners.WifiBandListActivity;
import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;
import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;
import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;
import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;
import daily.detail.wificonnectionanywhere.activity.GenQRActivity;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.HotspotActivity;
import daily.detail.wificonnectionanywhere.activity.MapActivity;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;
import daily.detail.wificonnectionanywhere.activity.ShowPasswordActivity;
import daily.detail.wificonnectionanywhere.activity.WifiAnalysisActivity;
import daily.detail.wificonnectionanywhere.activity.WifiInfoActivity;

/** The home screen as the splash/welcome routes start it: its network labels, tiles, dialogs and stars. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static field, reset so each test starts from the same address.
        MyApplication.currentAddress = "";
    }

    /**
     * Permissions are granted before the activity is built, because the location pre-dialog
     * depends on them at startup. The active network is a connected Wi-Fi, so the online layout
     * shows.
     */
    private HomeActivity start(String... granted) {
        shadowOf(app).grantPermissions(granted);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.emptyList());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Any extra permissions are granted on top of both location permissions.
     */
    private HomeActivity startWithLocation(String... more) {
        shadowOf(app).grantPermissions(more);
        return start(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static String nextScreen(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        // System screens are opened by implicit intents with no component, so their action is
        // returned instead. The GPS prompt, for example, yields ACTION_LOCATION_SOURCE_SETTINGS.
        return next == null ? null : (next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
    }

    private static Dialog clickShowsDialog(View view) {
        view.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the click did not leave the newest dialog showing.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void showsNetworkNameAndTypeAndSwitchesToTheOfflineLayout() {
        HomeActivity home = startWithLocation();
        // A connected network shows its name and the connected label. Dropping the active network
        // and sending the connectivity broadcast must hide the scroll view, show the no-internet
        // layout and switch the label to not connected.
        home.onNetworkChanged("HomeNet", 1);
        assertEquals("HomeNet", home.binding.tvNetworkName.getText().toString());
        assertEquals(app.getString(daily.detail.wificonnectionanywhere.R.string.connected), home.binding.tvNetworkType.getText().toString());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast delivery is posted to the main looper, so the looper is idled before the
        // layout is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.binding.scrollView.getVisibility());
        assertEquals(View.VISIBLE, home.binding.layoutNoInternet.rootLayout.getVisibility());
        assertEquals(app.getString(daily.detail.wificonnectionanywhere.R.string.not_connected), home.binding.tvNetworkType.getText().toString());
    }

    @Test
    public void plainTilesOpenTheirScreensAfterTheAdGate() {
        HomeActivity home = startWithLocation();
        Object[][] tiles = {
                {home.binding.llShowPassword, ShowPasswordActivity.class},
                {home.binding.llGenerateQr, GenQRActivity.class},
                {home.binding.llGeneratePassword, GenPasswordActivity.class},
                {home.binding.llWifiInfo, WifiInfoActivity.class},
                {home.binding.llConnectedDevices, ConnectedDevicesActivity.class},
                {home.binding.llWifiAnalysis, WifiAnalysisActivity.class},
                {home.binding.llBandList, WifiBandListActivity.class},
        };
        // nextScreen consumes each started intent. A tile that opened nothing therefore shows as
        // null rather than as the previous tile's intent.
        for (Object[] tile : tiles) {
            ((View) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), nextScreen(home));
        }
    }

    @Test
    public void connectWifiChecksGpsFirst() {
        HomeActivity home = startWithLocation();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the tile shows a prompt whose settings button opens location source
        // settings. Once GPS is on, the same tile opens the connect screen with the Wi-Fi list
        // shown.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Dialog gpsDialog = clickShowsDialog(home.binding.llConnectWifi);
        gpsDialog.findViewById(daily.detail.wificonnectionanywhere.R.id.location_prompt_settings).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextScreen(home));

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        home.binding.llConnectWifi.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectWifiActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showWifiList", false));
    }

    @Test
    public void scanQrAsksForTheCameraFirst() {
        HomeActivity home = startWithLocation();
        clickShowsDialog(home.binding.llScanQr);
        // Allow in the camera pre-dialog issues the system request with the screen's camera code.
        // A granted result opens the scanner, and once the permission is held a tap opens the
        // scanner with no dialog.
        home.dialogBinding.allowButton.performClick();
        assertEquals(home.CAMERA_PERMISSION_REQUEST_CODE, shadowOf(home).getLastRequestedPermission().requestCode);

        home.onRequestPermissionsResult(home.CAMERA_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(BarcodeScanningActivity.class.getName(), nextScreen(home));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.binding.llScanQr.performClick();
        assertEquals(BarcodeScanningActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void locationTileStartsTheTrackerAndTheMapGetsItsFix() {
        HomeActivity home = startWithLocation();
        home.binding.llLocation.performClick();
        // The location tile only starts the tracker and opens no screen. The fix it receives, 48.5
        // by 9.25, is later passed to the map as the lat and lng extras.
        assertTrue(home.locationTracker.started);
        assertEquals(null, nextScreen(home));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(9.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        home.binding.llWifiMap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(48.5, map.getDoubleExtra("lat", 0), 0);
        assertEquals(9.25, map.getDoubleExtra("lng", 0), 0);
    }

    @Test
    public void hotspotShowsTheNotificationDialogOnTheFirstTapOnly() {
        HomeActivity home = startWithLocation();
        // The first tap leaves a notification request pending, and its allow button opens the app
        // notification settings. The second tap goes straight to the hotspot screen.
        Dialog dialog = clickShowsDialog(home.binding.llHotspot);
        assertTrue(home.notificationPending);
        dialog.findViewById(daily.detail.wificonnectionanywhere.R.id.allowButton).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", nextScreen(home));

        home.binding.llHotspot.performClick();
        assertEquals(HotspotActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void locationPermissionPreDialogThenSystemRequestThenSettingsDialog() {
        // Without location permission a pre-dialog shows at start, and its positive button
        // requests with code 1. A denial brings a different dialog, whose settings button opens
        // the app details screen and sets returningFromSettings.
        HomeActivity home = start();
        Dialog pre = ShadowDialog.getLatestDialog();
        assertTrue(pre.isShowing());
        pre.findViewById(daily.detail.wificonnectionanywhere.R.id.btnPositive).performClick();
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);

        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings != pre && settings.isShowing());
        ((Button) settings.findViewById(daily.detail.wificonnectionanywhere.R.id.location_prompt_settings)).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextScreen(home));
        assertTrue(home.returningFromSettings);
    }

    @Test
    public void starsAnimateInViewAndTheChoiceLeadsToFeedbackOrStore() throws Exception {
        HomeActivity home = startWithLocation();
        // Scrolling the rating block into view and reporting that scroll must mark the block as
        // shown and start the star animation.
        home.binding.scrollView.scrollTo(0, home.binding.layoutRating.root.getTop());
        // The draw pass that reports scrolls to the tree observer does not run under Robolectric.
        java.lang.reflect.Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(home.binding.rlMain.getViewTreeObserver());
        assertTrue(home.wasShown && home.starViews.animating);

        // Two stars are expected to give rating level 1. They show the feedback box, and
        // submitting sends mail whose text holds Rate Star: 2.
        home.binding.layoutRating.ivTwoStar.performClick();
        home.binding.layoutRating.btnShare.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, home.ratingBar.level);
        assertEquals(View.VISIBLE, dialog.findViewById(daily.detail.wificonnectionanywhere.R.id.feedbackInput).getVisibility());
        ((android.widget.EditText) dialog.findViewById(daily.detail.wificonnectionanywhere.R.id.feedbackInput)).setText("slow scan");
        dialog.findViewById(daily.detail.wificonnectionanywhere.R.id.submitButton).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Rate Star: 2"));

        // Choosing five stars in the dialog shows the thanks text. Submit then opens the store
        // page for the app and dismisses the dialog.
        dialog.findViewById(daily.detail.wificonnectionanywhere.R.id.home_rate_star5).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(daily.detail.wificonnectionanywhere.R.id.thanksText).getVisibility());
        dialog.findViewById(daily.detail.wificonnectionanywhere.R.id.submitButton).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void returningToTheScreenKeepsOneScanMonitor() {
        org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup();
        // The receiver count after setup is the baseline. Two pause and resume cycles must leave
        // it unchanged, so resuming adds no extra scan monitor.
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        controller.pause().resume().pause().resume();
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void settingsIconOpensSettingsAndBackShowsTheExitSheet() {
        HomeActivity home = startWithLocation();
        home.binding.ivSettings.performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen(home));

        home.getOnBackPressedDispatcher().onBackPressed();
        // The exit sheet arrives through a fragment transaction, which is executed here so
        // findFragmentByTag can see it.
        home.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet"));
    }
}
