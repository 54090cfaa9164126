/*
 * Robolectric tests drive the settings screen and the feedback screen through their bound views,
 * then check what the app wrote to preferences, which dialog it raised and which intent it
 * started. The `settings` helper grants the notification permission before the activity is built,
 * so the screen is created and resumed with the permission already in place. `next` idles the main
 * looper before reading the started-activity queue, so starts posted after a click are seen. Each
 * call takes one intent off that queue, so a test reads the intents in the same order as its
 * clicks.
 */
package daily.detail.wificonnectionanywhere.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.FeedbackActivity;
import daily.detail.wificonnectionanywhere.activity.LanguageActivity;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;

/** Settings rows (issue 7) and the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingFeedbackScreenTest {
    private Application app;

    @Before
    public void setUp() {
        // The application is fetched per test because Robolectric builds a fresh one for each test
        // method.
        app = RuntimeEnvironment.getApplication();
        // The rows ignore taps within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Only a true argument changes permissions; false leaves whatever the caller set, which is why
     * the denied case calls `denyPermissions` first. `setup()` runs the activity through create,
     * start, resume and visible before it is returned.
     */
    private SettingActivity settings(boolean notificationsAllowed) {
        if (notificationsAllowed) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Idling first runs any work a click posted to the main looper, including a delayed
     * `startActivity`. The result is null when nothing was started.
     */
    private static Intent next(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A key that was never written reads as true here, so only an explicitly stored false makes
     * this return false.
     */
    private static boolean stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("slideshow_pref", 0).getBoolean(key, true);
    }

    @Test
    public void notificationSwitchStoresItsStateAndAsksWithoutPermission() {
        SettingActivity granted = settings(true);
        assertTrue(granted.binding.switchNotification.isChecked());
        // Each click flips the switch and writes its state under `PERMISSION_SWITCH_NOTI`: the
        // first click turns it off, and the second turns it back on.
        granted.binding.switchNotification.performClick();
        assertFalse(stored("PERMISSION_SWITCH_NOTI"));
        granted.binding.switchNotification.performClick();
        assertTrue(stored("PERMISSION_SWITCH_NOTI"));

        // The second activity is built without the permission, so turning the switch on is undone
        // and a dialog asks for the permission instead.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SettingActivity denied = settings(false);
        denied.binding.switchNotification.setChecked(true);
        assertFalse(denied.binding.switchNotification.isChecked());
        // The dialog's allow button sends the user to the system notification settings for the app
        // rather than to the permission prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.allowButton).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next(denied).getAction());
    }

    @Test
    public void rowsOpenLanguageShareLinkFeedbackAndShowTheVersion() {
        SettingActivity s = settings(true);
        // Only the prefix is checked, because the version number that follows the label comes from
        // the build.
        assertTrue(s.binding.versionText.getText().toString().startsWith(app.getString(R.string.version_capital)));

        s.binding.btnLanguage.performClick();
        Intent language = next(s);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The `Activity` extra tells the language screen which screen opened it.
        assertEquals("SettingActivity", language.getStringExtra("Activity"));

        s.binding.btnShare.performClick();
        Intent share = next(s);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share targets one messenger package, and its text ends with a store link built from
        // this app's own package name.
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        s.binding.btnOpenLink.performClick();
        assertEquals(Intent.ACTION_VIEW, next(s).getAction());

        s.binding.btnFeedback.performClick();
        assertEquals(FeedbackActivity.class.getName(), next(s).getComponent().getClassName());
    }

    @Test
    public void ratingDialogSendsLowRatingsToFeedbackAndHighOnesToTheStore() {
        SettingActivity s = settings(true);
        s.binding.btnRating.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A two-star rating routes to the feedback screen and closes the dialog.
        dialog.findViewById(R.id.ivTwoStar).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals(FeedbackActivity.class.getName(), next(s).getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // The clock moves past the one-second guard so that the second tap on the rating row is
        // not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        s.binding.btnRating.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivFiveStar).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        // Five stars open the Play Store details page instead of the feedback screen.
        assertTrue(next(s).getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void backGoesThroughTheAdGateAndCloses() {
        SettingActivity s = settings(true);
        // Back goes through the dispatcher, as a system back would. Idling then lets the ad gate's
        // callback run and finish the screen.
        s.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(s.isFinishing());
    }

    @Test
    public void feedbackSendsAnEmailWithAppAndDeviceDetailsOrAsksForText() {
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With an empty input the screen only shows a toast, and no activity is started.
        f.submitButton.performClick();
        assertEquals(app.getString(R.string.fields_mandatory), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(f).getNextStartedActivity());

        ((EditText) f.feedbackInput).setText("Great app");
        f.submitButton.performClick();
        Intent mail = shadowOf(f).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Feedback for " + app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body gathers the app version, the device model and the OS release, and ends with the
        // typed text.
        assertTrue(body.contains("Version: ") && body.contains("Device Model Name: " + Build.MODEL)
                && body.contains("OS: Android " + Build.VERSION.RELEASE) && body.endsWith("Feedback Data: Great app"));
    }
}
