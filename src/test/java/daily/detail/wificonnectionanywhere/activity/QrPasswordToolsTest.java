/*
 * Tests the saved-password list and the password generator. Revealing a list row opens a dialog
 * that shows the row's password, copies it to the clipboard and marks the row as revealed. The
 * generator's switches, length buttons and seek bar decide what generatePassword builds and how
 * the strength and the per-kind counts are shown.
 */
package daily.detail.wificonnectionanywhere.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import model.DetailItem;
import sdk.daily.ads.AdManager;
import v4.GenPasswordBinding;

/** The residual password list and the password generator (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class QrPasswordToolsTest {

    /** The rewarded-ad gate is switched off here: the ad stand-in has no ad to give a reward. */
    @Before
    public void rewardedAdsOff() {
        AdManager.rewardedVideoAdsView = "off";
    }

    @After
    public void rewardedAdsOn() {
        AdManager.rewardedVideoAdsView = "on";
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its visible rows.
        // Without that, findViewHolderForAdapterPosition finds no holder and returns null for the
        // requested row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void revealedRowShowsItsOwnPassword() throws InterruptedException {
        ShowPasswordActivity activity = Robolectric.buildActivity(ShowPasswordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.showPwList);
        // The list is expected to hold 51 rows. Row 2's item is read from MyApplication.AppState
        // so its password can be compared with what the screen shows.
        assertEquals(51, list.getAdapter().getItemCount());
        DetailItem item = (DetailItem) MyApplication.AppState.getPasswordModels().get(2);

        // The row ignores taps within a second of the last one (the clock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(list, 2).findViewById(R.id.detailUncover).performClick();
        Dialog dialog = null;
        // Polls up to 100 times at 50 ms, about 5 s in all, idling the looper each time. Only a
        // dialog that contains revealPassword is kept, so any other dialog shown first is ignored.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.findViewById(R.id.revealPassword) != null) {
                dialog = latest;
            }
        }
        assertNotNull(dialog);
        assertEquals(item.password, ((TextView) dialog.findViewById(R.id.revealPassword)).getText().toString());

        // Copy puts the password into the first item of the primary clip.
        dialog.findViewById(R.id.revealCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(item.password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Done sets the item's revealState to "yes". The row, found again after idling, then shows
        // the password itself in detailValue.
        dialog.findViewById(R.id.revealDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yes", item.revealState);
        assertEquals(item.password, ((TextView) row(list, 2).findViewById(R.id.detailValue)).getText().toString());
    }

    @Test
    public void generatedPasswordHasChosenLengthAndKinds() {
        GenPasswordActivity activity = Robolectric.buildActivity(GenPasswordActivity.class).setup().get();
        GenPasswordBinding binding = activity.binding;
        // Turning off lowercase and symbols leaves only upper-case letters and digits. The length
        // of 14 asserted after four increase clicks means the screen starts at 10 and each click
        // adds 1.
        binding.lowercaseSwitch.setChecked(false);
        binding.symbolsSwitch.setChecked(false);
        for (int i = 0; i < 4; i++) {
            binding.increaseButton.performClick();
        }
        binding.controlBar.actionText.performClick();

        String password = binding.passwordText.getText().toString();
        assertEquals(14, password.length());
        // The lookaheads require at least one upper-case letter and one digit, so each enabled
        // kind must appear, not merely be allowed.
        assertTrue(password, password.matches("(?=.*[A-Z])(?=.*[0-9])[A-Z0-9]+"));
        // Length 14 rates medium, which matches strengthFollowsLength, where 8 and 15 are both
        // medium.
        assertEquals(activity.getString(R.string.strength_medium), binding.strengthText.getText().toString());
        // The per-kind counts must add up to the length. The upper-case count is taken from the
        // password, digits make up the rest, and symbols show 0.
        String upper = String.valueOf(password.replaceAll("[^A-Z]", "").length());
        assertEquals(upper, binding.uppercaseCountText.getText().toString());
        assertEquals(String.valueOf(14 - Integer.parseInt(upper)), binding.numbersCountText.getText().toString());
        assertEquals("0", binding.symbolsCountText.getText().toString());
        assertEquals(View.VISIBLE, binding.resultLayout.getVisibility());
    }

    @Test
    public void noCharacterSetGivesItsMessage() {
        GenPasswordActivity activity = Robolectric.buildActivity(GenPasswordActivity.class).setup().get();
        GenPasswordBinding binding = activity.binding;
        // With all four kinds off, generating only shows a toast, and the result layout stays
        // GONE.
        binding.uppercaseSwitch.setChecked(false);
        binding.lowercaseSwitch.setChecked(false);
        binding.digitsSwitch.setChecked(false);
        binding.symbolsSwitch.setChecked(false);
        binding.controlBar.actionText.performClick();

        assertEquals(activity.getString(R.string.select_character_type), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.resultLayout.getVisibility());
    }

    @Test
    public void lengthStaysBetween4And32() {
        GenPasswordBinding binding = Robolectric.buildActivity(GenPasswordActivity.class).setup().get().binding;
        // Ten decreases from the starting length of 10 would reach 0, but the label stops at 4.
        for (int i = 0; i < 10; i++) {
            binding.decreaseButton.performClick();
        }
        assertEquals("4", binding.lengthText.getText().toString());
        // Forty increases stop at 32, so the length is clamped at both ends rather than wrapped,
        // and the seek bar's progress stays in step with the label.
        for (int i = 0; i < 40; i++) {
            binding.increaseButton.performClick();
        }
        assertEquals("32", binding.lengthText.getText().toString());
        assertEquals(32, binding.lengthSeekBar.getProgress());
    }

    @Test
    public void strengthFollowsLength() {
        GenPasswordActivity activity = Robolectric.buildActivity(GenPasswordActivity.class).setup().get();
        // The lengths sit on each side of the thresholds: 7 is weak, 8 and 15 are medium, and 16
        // is strong.
        int[] lengths = {7, 8, 15, 16};
        int[] strengths = {R.string.strength_weak, R.string.strength_medium, R.string.strength_medium, R.string.strength_strong};
        for (int i = 0; i < lengths.length; i++) {
            // Setting the seek bar's progress is enough to set the length that generateButton then
            // uses.
            activity.binding.lengthSeekBar.setProgress(lengths[i]);
            activity.binding.generateButton.performClick();
            assertEquals(lengths[i], activity.binding.passwordText.length());
            assertEquals(activity.getString(strengths[i]), activity.binding.strengthText.getText().toString());
        }
    }

    @Test
    public void everyCharacterOfASetCanLead() {
        GenPasswordActivity activity = Robolectric.buildActivity(GenPasswordActivity.class).setup().get();
        // Only digits stay on. Over 300 runs, every one of the ten digits should appear in first
        // place. With a uniform choice, the chance that some digit never leads is at most 10 ×
        // 0.9^300, about 2 × 10^-13.
        activity.binding.uppercaseSwitch.setChecked(false);
        activity.binding.lowercaseSwitch.setChecked(false);
        activity.binding.symbolsSwitch.setChecked(false);
        Set<Character> leading = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            activity.generatePassword();
            leading.add(activity.binding.passwordText.getText().charAt(0));
        }
        assertEquals(10, leading.size());
    }
}
