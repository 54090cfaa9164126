/*
 * Builds and shows the five-star rating dialog from the settings screen, at most once per second
 * of taps. It inflates the layout and fills its texts. It then puts a new SignalIndicatorAnimator
 * in the activity's loadingDialog field, holding the star views in order from one to five. The
 * star views get SettingRating click listeners built on the activity. The submit button hands the
 * dialog to OpenStoreListener, which reads that indicator's level to choose between feedback and
 * the store. Each opening replaces the indicator, so no level carries over from an earlier dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.hotspot2.SignalIndicatorAnimator;
import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;
import v4.RatingDialogBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RatingDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SettingActivity activity = this.activity;
        // Ignore repeated taps within one second
        if (elapsedRealtime - activity.lastClickTime >= 1000L) {
            // The time is stored only when a dialog opens, so ignored taps do not extend the
            // window. Example: taps at 0 ms and 600 ms open one dialog; a tap at 1000 ms opens
            // another. ShareAppListener shares this field, so a share tap in that second is also
            // ignored.
            activity.lastClickTime = SystemClock.elapsedRealtime();
            // Inflated with a null parent and then bound, so the view is attached only by
            // setContentView below.
            RatingDialogBinding dialogBinding = RatingDialogBinding.bind(
                    LayoutInflater.from(activity).inflate(2131492998, null, false));
            View ivFiveStar = dialogBinding.ivFiveStar;
            View ivFourStar = dialogBinding.ivFourStar;
            View ivThreeStar = dialogBinding.ivThreeStar;
            View ivTwoStar = dialogBinding.ivTwoStar;
            View ivOneStar = dialogBinding.ivOneStar;
            Dialog dialog = new Dialog(activity, 2131886374);
            dialog.requestWindowFeature(1);
            dialog.setContentView(dialogBinding.rootView);
            dialog.show();
            String string = activity.getString(2131820969);
            dialogBinding.tvHeading.setText(string);
            String string1 = activity.getString(2131820689);
            dialogBinding.tvMessage.setText(string1);
            String string2 = activity.getString(2131820871);
            AppCompatButton btnSubmit = dialogBinding.btnSubmit;
            btnSubmit.setText(string2);
            dialogBinding.tvRateNote.setVisibility(0);
            dialogBinding.ivRating.setVisibility(0);
            try {
                // Built from the first star to the fifth, so the indicator's icons follow star
                // order.
                ArrayList list = new ArrayList<>();
                Intrinsics.checkNotNullExpressionValue(ivOneStar, "ivOneStar");
                list.add(ivOneStar);
                Intrinsics.checkNotNullExpressionValue(ivTwoStar, "ivTwoStar");
                list.add(ivTwoStar);
                Intrinsics.checkNotNullExpressionValue(ivThreeStar, "ivThreeStar");
                list.add(ivThreeStar);
                Intrinsics.checkNotNullExpressionValue(ivFourStar, "ivFourStar");
                list.add(ivFourStar);
                Intrinsics.checkNotNullExpressionValue(ivFiveStar, "ivFiveStar");
                list.add(ivFiveStar);
                (activity.loadingDialog = new SignalIndicatorAnimator()).icons = list;
            } catch (Exception e) {
                // An exception here leaves loadingDialog as it was before this tap; if that is
                // null, the check below throws UninitializedPropertyAccessException.
                e.printStackTrace();
            }
            SignalIndicatorAnimator ratingbar = activity.loadingDialog;
            if (ratingbar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                throw null;
            }
            // Levels are applied in turn from 0 to 4, each behind its own null check. The last
            // call passes 4, and a stored level of 4 gives 4 + 1 = 5 in OpenStoreListener, the
            // store branch.
            ratingbar.setLevel(0);
            SignalIndicatorAnimator ratingbar1 = activity.loadingDialog;
            if (ratingbar1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                throw null;
            }
            ratingbar1.setLevel(1);
            SignalIndicatorAnimator ratingbar2 = activity.loadingDialog;
            if (ratingbar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                throw null;
            }
            ratingbar2.setLevel(2);
            SignalIndicatorAnimator ratingbar3 = activity.loadingDialog;
            if (ratingbar3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                throw null;
            }
            ratingbar3.setLevel(3);
            SignalIndicatorAnimator ratingbar4 = activity.loadingDialog;
            if (ratingbar4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                throw null;
            }
            ratingbar4.setLevel(4);
            // Listeners pair one step down by name: ivOneStar gets SettingRatingZeroClickListener,
            // up to ivFiveStar with SettingRatingFourClickListener.
            ivOneStar.setOnClickListener(new SettingRatingZeroClickListener(activity));
            ivTwoStar.setOnClickListener(new SettingRatingOneClickListener(activity));
            ivThreeStar.setOnClickListener(new SettingRatingTwoClickListener(activity));
            ivFourStar.setOnClickListener(new SettingRatingThreeClickListener(activity));
            ivFiveStar.setOnClickListener(new SettingRatingFourClickListener(activity));
            // Submit closes the dialog and opens the store page for four or five stars, the
            // feedback screen for fewer.
            btnSubmit.setOnClickListener(new OpenStoreListener(activity, dialog));
        }
    }
}
