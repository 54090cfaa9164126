/*
 * Starts the app as the launcher would. It checks that Robolectric created the manifest's
 * application as MyApplication, that the launch intent targets the splash activity, and that the
 * splash screen shows its advertisement splash layout.
 */
package daily.detail.wificonnectionanywhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import daily.detail.wificonnectionanywhere.DDW_MyAct.Ad_SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherStartsThroughMyApplicationAndShowsTheSplashLayout() {
        // Nothing listens on this loopback port: the config request fails fast.
        System.setProperty("config.url", "http://127.0.0.1:9/config.json");
        Application app = RuntimeEnvironment.getApplication();
        // assertSame shows that MyApplication stored the very application object Robolectric
        // created.
        assertSame(app, MyApplication.appContext);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Ad_SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(Ad_SplashActivity.class, launch).setup().get();

        // The shown content is compared with a freshly inflated copy of the layout by class, by
        // child count and by the class of its first child. The shown views are different objects,
        // and views have no equality by content.
        ViewGroup shown = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup layout = (ViewGroup) LayoutInflater.from(splash)
                .inflate(R.layout.dwp_de_activity_advertisement_splash, null);
        assertEquals(layout.getClass(), shown.getClass());
        assertEquals(layout.getChildCount(), shown.getChildCount());
        assertEquals(layout.getChildAt(0).getClass(), shown.getChildAt(0).getClass());
    }
}
