/*
 * Drives the first-run screens in order of use: the language list, the onboarding pager and the
 * welcome screen. Each is built through Robolectric and checked by the screen it starts next.
 * currentApp points MyApplication.instance at the test application before each test. reset clears
 * firstLanguageChoice and restores the US default locale afterwards, because the language test
 * changes both for the whole process. The helpers next and page drain the main looper first, so
 * started intents and pager pages exist before they are read.
 */
package daily.detail.wificonnectionanywhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Locale;

import app.listeners.MainActivity;
import app.wifi.GetStartedFragment;
import app.wifi.SplashFragment;
import app.wifi.ui.LanguageClickListener;
import app.wifi.ui.LanguageListAdapter;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.LanguageActivity;
import daily.detail.wificonnectionanywhere.onbordingnew.OnBordingActivity;
import daily.detail.wificonnectionanywhere.onbordingnew.WelcomeActivity;

/** Language choice, onboarding pages and the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunLanguageOnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void currentApp() {
        MyApplication.instance = (MyApplication) app;
    }

    @After
    public void reset() {
        MyApplication.firstLanguageChoice = "";
        Locale.setDefault(Locale.US);
    }

    /**
     * Returns null rather than failing when no activity was started.
     */
    private static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static <T extends Fragment> T page(OnBordingActivity host, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Only a fragment of the requested type that has a view counts as shown; if none has,
            // the page is reported missing.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("page not shown: " + type.getSimpleName());
    }

    @Test
    public void languageDoneStoresAndAppliesTheChoiceThenOpensOnboarding() {
        // With firstLanguageChoice set to false, Done shows before any pick, unlike the hi case
        // below where it stays hidden.
        MyApplication.firstLanguageChoice = "false";
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals(15, screen.getLanguages().size());
        assertEquals(View.VISIBLE, screen.binding.toolbar.done.getVisibility());
        int spanish = -1;
        // Scans all 15 entries for code es; without a match spanish stays -1.
        for (int i = 0; i < screen.getLanguages().size(); i++) {
            if (screen.getLanguages().get(i).code.equals("es")) {
                spanish = i;
            }
        }
        new LanguageClickListener(screen.languageAdapter, spanish).onClick(null);
        screen.binding.toolbar.done.performClick();

        // Done saves es under the preference key as spelled, sets the default locale and the
        // screen's configuration, and then starts onboarding.
        assertEquals("es", app.getSharedPreferences("slideshow_pref", 0).getString("pref_key_selected_langugae", null));
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals("es", screen.getResources().getConfiguration().locale.getLanguage());
        assertEquals(OnBordingActivity.class.getName(), next(screen));
    }

    @Test
    @Config(qualifiers = "hi")
    public void languageListPutsTheDeviceLanguageFirstAndWaitsForAChoice() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("hi", screen.getLanguages().get(0).code);
        assertEquals(-1, screen.languageAdapter.selectedPosition);
        assertEquals(View.GONE, screen.binding.toolbar.done.getVisibility());
    }

    @Test
    public void recycledRowKeepsTheDefaultMarkerOnTheFirstLanguage() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        LanguageListAdapter adapter = screen.languageAdapter;
        LanguageListAdapter.LanguageViewHolder row =
                (LanguageListAdapter.LanguageViewHolder) adapter.onCreateViewHolder(screen.binding.recyclerView, 0);
        // Binding one holder to row 1 and then row 0 checks that binding row 0 makes the marker
        // visible again rather than keeping row 1's state.
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.selectedIcon.getVisibility());
    }

    @Test
    public void languageShowsTheNoInternetLayoutWhileOffline() {
        MyApplication.firstLanguageChoice = "false";
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Dropping the network and broadcasting the connectivity action shows the no internet
        // layout and hides the list and Done; restoring a connected Wi-Fi network reverses all
        // three.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.binding.noInternetLayout.layout.getVisibility());
        assertEquals(View.GONE, screen.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, screen.binding.toolbar.done.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.binding.noInternetLayout.layout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.toolbar.done.getVisibility());
    }

    @Test
    public void onboardingContinueMovesOnAndTheLastPageOpensWelcome() {
        OnBordingActivity host = Robolectric.buildActivity(OnBordingActivity.class).setup().get();
        assertEquals(5, host.binding.tabLayout.getTabCount());
        // Skip on the first page moves the pager to page 1, and the tab indicator follows.
        page(host, SplashFragment.class).binding.skip.performClick();
        assertEquals(1, host.binding.viewPager.getCurrentItem());
        assertEquals(1, host.binding.tabLayout.getSelectedTabPosition());

        // On the last of five pages, the get started button opens Welcome and finishes the
        // onboarding host.
        host.binding.viewPager.setCurrentItem(4, false);
        page(host, GetStartedFragment.class).binding.getStartedButton.performClick();
        assertEquals(WelcomeActivity.class.getName(), next(host));
        assertTrue(host.isFinishing());
    }

    @Test
    public void onboardingAdvancesByItselfFromPageTwo() {
        OnBordingActivity host = Robolectric.buildActivity(OnBordingActivity.class).setup().get();
        host.binding.viewPager.setCurrentItem(2, false);
        // From page 2 the pager moves on by itself to page 3 within six seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(3, host.binding.viewPager.getCurrentItem());
    }

    @Test
    public void welcomeContinueStoresWelcomeAndOpensHome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.binding.termsText.performClick();
        // The terms text opens the privacy page as a view intent.
        assertEquals(Uri.parse("https://privacy.example/home"), shadowOf(welcome).getNextStartedActivity().getData());

        welcome.binding.continueButton.performClick();
        // Continue stores welcome true in ForWelcome, the flag the splash routing reads, then
        // opens home and finishes.
        assertTrue(app.getSharedPreferences("ForWelcome", 0).getBoolean("welcome", false));
        assertEquals(HomeActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeOpensTheListHomeWhenHomeUiIsOne() {
        // home_ui 1 in the default preferences file sends Continue to MainActivity instead of
        // HomeActivity.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("home_ui", "1").commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.binding.continueButton.performClick();
        assertEquals(MainActivity.class.getName(), next(welcome));
    }

    @Test
    public void welcomeLocationResultGoesHomeOrShowsTheDialog() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        String[] location = {"android.permission.ACCESS_FINE_LOCATION"};
        // Results -1 and 0 are PERMISSION_DENIED and PERMISSION_GRANTED. A denial shows a dialog
        // whose allow button opens the app's settings details, and a grant goes home.
        welcome.onRequestPermissionsResult(1, location, new int[]{-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.welcome_location_allow).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(welcome).getNextStartedActivity().getAction());

        welcome.onRequestPermissionsResult(1, location, new int[]{0});
        assertEquals(HomeActivity.class.getName(), next(welcome));
    }
}
