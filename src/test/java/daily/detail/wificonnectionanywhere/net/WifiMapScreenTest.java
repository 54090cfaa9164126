/*
 * Starts MapActivity under Robolectric after NetHost has made location ready, connected a Wi-Fi
 * network and set the scan list. It then checks the nearby-network count and list, and the legend
 * toggle. It also checks that no connectivity receiver outlives pause, resume and destroy, and
 * that a location fix handed over before the map is ready is kept. Each test prepares NetHost
 * before the activity is built.
 */
package daily.detail.wificonnectionanywhere.net;

import static daily.detail.wificonnectionanywhere.net.NetHost.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.MapActivity;

/** Wi-Fi map: the nearby list with its count and the legend toggle (the map needs Play services). */
@RunWith(RobolectricTestRunner.class)
public class WifiMapScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsNetworksWithCountAndTogglesTheLegend() throws Exception {
        NetHost.locationReady(app);
        NetHost.connectWifi(app, "Home", "02:00:00:00:00:01", -55, 2437, "127.0.0.20");
        // Three scan entries, but the test expects two items. The Home entry has the same SSID,
        // BSSID, signal and frequency as the network connected on the line above.
        NetHost.scanResults(app,
                network("Cafe", "02:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60, 2412),
                network("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -55, 2437),
                network("Library", "02:00:00:00:00:04", "[ESS]", -70, 2462));
        MapActivity activity = Robolectric.setupActivity(MapActivity.class);
        NetHost.idle();

        assertEquals("2 " + activity.getString(R.string.map_networks_found),
                ((TextView) activity.findViewById(R.id.tvWifiCount)).getText().toString());
        assertEquals(2, activity.getWifiItems().size());
        View legend = activity.findViewById(R.id.legendLayout);
        // The legend starts visible. The first click hides it with GONE and the second shows it
        // again, so the toggle flips on each click.
        activity.findViewById(R.id.ivMapToggle).performClick();
        assertEquals(View.GONE, legend.getVisibility());
        activity.findViewById(R.id.ivMapToggle).performClick();
        assertEquals(View.VISIBLE, legend.getVisibility());
    }

    @Test
    public void releasesItsReceiversAfterResumesAndDestroy() throws Exception {
        NetHost.locationReady(app);
        NetHost.connectWifi(app, "Home", "02:00:00:00:00:01", -55, 2437, "127.0.0.20");
        NetHost.scanResults(app);
        ActivityController<MapActivity> screen = Robolectric.buildActivity(MapActivity.class).setup();
        // setup() has already resumed once. Pausing, resuming again, then stopping and destroying
        // must leave no receiver registered for CONNECTIVITY_ACTION.
        screen.pause().resume().pause().stop().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
    }

    @Test
    public void locationBeforeTheMapIsReadyIsKept() throws Exception {
        NetHost.locationReady(app);
        NetHost.connectWifi(app, "Home", "02:00:00:00:00:01", -55, 2437, "127.0.0.20");
        NetHost.scanResults(app);
        MapActivity activity = Robolectric.setupActivity(MapActivity.class);
        Location fix = new Location("fused");
        fix.setLatitude(52.5);
        fix.setLongitude(13.4);
        // The callback is run directly with a fix at 52.5, 13.4 before the map is ready.
        // getCurrentLocation must still hold that latitude, compared with zero tolerance.
        new MapActivity.LocationCameraCallback(activity).invoke(fix);
        assertEquals(52.5, activity.getCurrentLocation().latitude, 0);
    }
}
