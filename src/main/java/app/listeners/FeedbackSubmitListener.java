/*
 * Handles the submit button of the home screen's rating dialog and chooses a path by star count.
 * The rating bar's level is zero-based, so one is added to it. Four stars or more open the app's
 * store listing and close the dialog. Lower ratings build a feedback mail from the typed text plus
 * app and device details and hand it to a mail app. When no app can handle the request, the user
 * gets a toast instead of a crash.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import databinding.DialogHomeRatingFeedbackBinding;
import kotlin.text.StringsKt;
import app.hotspot2.SignalIndicatorAnimator;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;
    public final DialogHomeRatingFeedbackBinding homeBinding;

    public FeedbackSubmitListener(HomeActivity activity, Dialog dialog, DialogHomeRatingFeedbackBinding homeBinding) {
        this.activity = activity;
        this.dialog = dialog;
        this.homeBinding = homeBinding;
    }

    @Override
    public void onClick(View v) {
        HomeActivity homeActivity = this.activity;
        SignalIndicatorAnimator ratingBar = homeActivity.ratingBar;
        // Level 0 maps to one star. For example, level 3 gives a rating of 4, which takes the
        // store branch.
        int rating = ratingBar.level + 1;
        if (rating >= 4) {
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + homeActivity.getPackageName())
            );
            intent.setFlags(67108864);
            // If no app can open the store link, a toast is shown, but the dialog is still
            // dismissed below.
            try {
                homeActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(homeActivity, homeActivity.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
            }
            // The return makes this dismiss the last step of the high-rating path; the low-rating
            // path never dismisses, so the dialog stays open after a mail is sent or the prompt
            // appears.
            dialog.dismiss();
            return;
        } else {
            // The untrimmed text is what goes into the mail body; trimming is used only for the
            // emptiness check.
            String feedbackData = homeBinding.feedbackInput.getText().toString();
            try {
                // The text is checked after StringsKt.trim; a zero-length result shows a
                // prompt and sends nothing.
                if (StringsKt.trim(feedbackData).toString().length() == 0) {
                    Toast.makeText(homeActivity, homeActivity.getString(R.string.please_write_something), Toast.LENGTH_SHORT).show();
                } else {
                    String appName = homeActivity.getString(R.string.app_name);
                    String deviceModelName = Build.MODEL;
                    String str = "Android " + Build.VERSION.RELEASE;
                    // trimIndent removes the common leading spaces and the blank first and last
                    // lines, leaving one label-and-value line per field, such as "Rate Star: 2".
                    String feedback = StringsKt.trimIndent(
                            "\n                App Name: " + appName + "\n                Version: " + homeActivity.getPackageManager().getPackageInfo(homeActivity.getPackageName(), 0).versionName + "\n                Rate Star: " + rating + "\n                Device Model Name: " + deviceModelName + "\n                OS: " + str + "\n                Feedback Data: " + feedbackData + "\n            "
                    );
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("message/rfc822");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{" feedback@app.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", "Feedback for " + appName);
                    intent.putExtra("android.intent.extra.TEXT", feedback);
                    // Gmail is tried first; without it any other mail app may send the mail. If
                    // none can, or getPackageInfo fails, the catch below says so.
                    intent.setPackage("com.google.android.gm");
                    try {
                        homeActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        homeActivity.startActivity(intent.setPackage(null));
                    }
                }
            } catch (Exception e2) {
                Toast.makeText(homeActivity, homeActivity.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
