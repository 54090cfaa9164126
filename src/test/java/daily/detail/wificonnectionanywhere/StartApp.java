package daily.detail.wificonnectionanywhere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import daily.detail.wificonnectionanywhere.net.NetHost;

/**
 * The app's start in its host, Robolectric (README's start command runs it; the test run skips it):
 * the application is created from the manifest, the launcher activity is started, and the main
 * looper runs for start.seconds (default 20), starting each activity the app asks for, as the
 * system would. It prints the activity that ends on top and saves its screen as a PNG
 * (start.png, default target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The host's radio: a Wi-Fi connection on a loopback address and a few networks in range.
        NetHost.connectWifi(app, "HomeNet", "02:00:00:00:00:01", -55, 2437, "127.0.0.1");
        NetHost.scanResults(app,
                NetHost.network("HomeNet", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -55, 2437),
                NetHost.network("Cafe", "02:00:00:00:00:02", "[ESS]", -70, 2462),
                NetHost.network("Office5G", "02:00:00:00:00:03", "[WPA2-PSK-CCMP][ESS]", -62, 5180));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = launch(launch);
        long seconds = Long.getLong("start.seconds", 20);
        for (long waited = 0; waited < seconds * 1000; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                top = launch(next);
            } else if (next != null) {
                System.out.println("Outside the app: " + next);
            }
        }
        System.out.println("Activity on top: " + top.getClass().getName());
        File out = new File(System.getProperty("start.png", "target/start-screen.png"));
        View root = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved: " + out.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
