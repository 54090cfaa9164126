/*
 * Tests for the Connect Wi-Fi screen, with the radio faked through `NetHost`: location is ready,
 * the device is connected to Home, and a scan cache is in place before the activity starts with
 * `showWifiList` set. The first test follows the list from the scan results into the password
 * check and on to the system Wi-Fi settings. The second test checks that pausing and resuming
 * keeps a single scan receiver, and that destroying the screen ends the scanning. The third test
 * runs the connect-progress runnable against a finishing screen and checks that no result dialog
 * follows.
 */
package daily.detail.wificonnectionanywhere.net;

import static daily.detail.wificonnectionanywhere.net.NetHost.idle;
import static daily.detail.wificonnectionanywhere.net.NetHost.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.ConnectingProgressRunnable;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;
import loading.ProgressDialogBinding;

/** Connect Wi-Fi: the nearby list from a scan, and the password check leading to the Wi-Fi settings. */
@RunWith(RobolectricTestRunner.class)
public class ConnectWifiScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsNearbyNetworksAndChecksThePassword() throws Exception {
        NetHost.locationReady(app);
        // The connected network is Home at 2437 MHz with a loopback address, so the header has
        // something to show.
        NetHost.connectWifi(app, "Home", "02:00:00:00:00:01", -55, 2437, "127.0.0.20");
        // The cache holds four entries, with Cafe twice under two BSSIDs. The list is expected to
        // end up with two rows, and the first row is Cafe.
        NetHost.scanResults(app,
                network("Cafe", "02:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60, 2412),
                network("Cafe", "02:00:00:00:00:03", "[ESS]", -80, 5180),
                network("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -55, 2437),
                network("Library", "02:00:00:00:00:04", "[ESS]", -70, 2462));
        ConnectWifiActivity activity = Robolectric.buildActivity(ConnectWifiActivity.class,
                new Intent(app, ConnectWifiActivity.class).putExtra("showWifiList", true)).setup().get();
        // Idling delivers the scan work that was posted during setup before the views are read.
        idle();

        TextView header = activity.findViewById(R.id.tvConnetedWifiName);
        assertEquals("Home", header.getText().toString());
        // At -55 dBm the status button shows the good-connection text.
        assertEquals(activity.getString(R.string.connection_good),
                ((TextView) activity.findViewById(R.id.btnChangePw)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvConnectWifi);
        // The RecyclerView makes child views only when it is laid out. Without the measure and
        // layout calls, `getChildAt(0)` would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Cafe", ((TextView) first.findViewById(R.id.tvSsidName)).getText().toString());

        // Secured network: its dialog offers the password panel
        first.findViewById(R.id.ivWifiRowIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.securedNetworkPanel).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        EditText field = password.findViewById(R.id.etPassword);
        // "short" has five characters and is refused with a toast. The padded value is long enough
        // whether or not the spaces are trimmed.
        field.setText("short");
        password.findViewById(R.id.btnConnect).performClick();
        assertEquals(activity.getString(R.string.password_too_short), ShadowToast.getTextOfLatestToast());
        field.setText(" long enough ");
        password.findViewById(R.id.btnConnect).performClick();

        // The start goes through the application context, so it is read from the application's
        // queue and not from the activity's.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOpenSetting).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void resumingAgainKeepsOneScannerAndDestroyStopsTheScans() {
        NetHost.locationReady(app);
        // With no arguments the scan cache is empty.
        NetHost.scanResults(app);
        ActivityController<ConnectWifiActivity> screen = Robolectric.buildActivity(ConnectWifiActivity.class,
                new Intent(app, ConnectWifiActivity.class).putExtra("showWifiList", true)).setup();
        // The activity is resumed a second time, and the check then expects exactly one receiver
        // for scan results, so resuming must not register another.
        screen.pause().resume();
        idle();
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)).size());
        screen.pause().stop().destroy();
        // A scan still running after destroy would fall back to these cached results and list them
        NetHost.scanResults(app, network("Cafe", "02:00:00:00:00:02", "[ESS]", -60, 2412));
        // Once `startScan` fails, any scan still alive would read the cached Cafe entry. Advancing
        // 25 seconds gives pending delayed scans time to run, and an empty list shows that none
        // outlived destroy.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setStartScanSucceeds(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(0, ((RecyclerView) screen.get().findViewById(R.id.rvConnectWifi)).getAdapter().getItemCount());
    }

    @Test
    public void connectResultIsNotShownOnAFinishingScreen() {
        NetHost.locationReady(app);
        NetHost.scanResults(app);
        ConnectWifiActivity activity = Robolectric.buildActivity(ConnectWifiActivity.class,
                new Intent(app, ConnectWifiActivity.class).putExtra("showWifiList", true)).setup().get();
        // The progress dialog is built by hand from the app's own layout and shown, so the test
        // can see whether the runnable closes it.
        View view = LayoutInflater.from(activity).inflate(R.layout.progress_dialog, null);
        Dialog progress = new Dialog(activity);
        progress.setContentView(view);
        progress.show();
        Ref.IntRef done = new Ref.IntRef();
        done.element = 100;
        // The activity is finished before the runnable runs, with the shared counter already at
        // 100. The runnable must then close the progress dialog and raise no new one, so the
        // progress dialog stays the latest dialog.
        activity.finish();
        new ConnectingProgressRunnable(activity, done, ProgressDialogBinding.bind(view), progress).run();
        assertSame(progress, ShadowDialog.getLatestDialog());
        assertFalse(progress.isShowing());
    }
}
