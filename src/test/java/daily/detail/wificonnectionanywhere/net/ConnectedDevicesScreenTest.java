package daily.detail.wificonnectionanywhere.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;
import sdk.daily.ads.AdManager;

/** Connected devices: the sweep of the connection's /24 subnet (here the loopback range), the count, a row removed. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedDevicesScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheReachableHostsWithTheirCount() throws Exception {
        NetHost.connectWifi(app, "Home", "02:00:00:00:00:01", -55, 2437, "127.0.0.20");
        ConnectedDevicesActivity activity = Robolectric.setupActivity(ConnectedDevicesActivity.class);
        TextView count = activity.findViewById(R.id.tvDevicesCount);
        String suffix = activity.getString(R.string.devices_count_suffix);
        // Each pass sleeps 50 ms and then idles, so results posted back from worker threads get
        // applied. The loop stops when the count text ends with the suffix, or after 60 seconds
        // (1,200 passes).
        for (int waited = 0; waited < 60_000 && !count.getText().toString().endsWith(suffix); waited += 50) {
            Thread.sleep(50);
            NetHost.idle();
        }

        // Every loopback address answers, so the whole 127.0.0.1-254 sweep is found
        assertEquals("254 " + suffix, count.getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvDevices);
        assertEquals(254, list.getAdapter().getItemCount());
        assertTrue(activity.getResults().get(0).ip.startsWith("127.0.0."));

        // A row's remove button: the rewarded gate (off here), the short progress, the confirmation
        AdManager.rewardedVideoAdsView = "off";
        // The list is laid out so that its first row exists as a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.deviceRowRemove).performClick();
        View confirm = null;
        // The test polls for up to 10 seconds until the latest dialog has `dialogCancelBtn`. If it
        // never appears, `confirm` stays null and the click below throws.
        for (int waited = 0; waited < 10_000 && confirm == null; waited += 50) {
            Thread.sleep(50);
            NetHost.idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            confirm = latest == null ? null : latest.findViewById(R.id.dialogCancelBtn);
        }
        // Clicking that button confirms the removal, so the count and the list drop from 254 to
        // 253.
        confirm.performClick();
        assertEquals("253 " + suffix, count.getText().toString());
        assertEquals(253, list.getAdapter().getItemCount());
    }

    @After
    public void adsBack() {
        AdManager.rewardedVideoAdsView = "on";
    }
}
