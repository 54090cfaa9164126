/*
 * Builds a feedback email from the typed text, the app name, the installed version name, the
 * device model and the Android release, and hands it to a mail app through a SEND intent. The
 * toolbar back icon and system back both just finish the screen. The submit handler rejects blank
 * input with a toast. It first tries Gmail and falls back to any mail handler, and shows a
 * not-found toast when building or launching the mail fails.
 */
package daily.detail.wificonnectionanywhere.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import daily.detail.wificonnectionanywhere.R;

import kotlin.text.StringsKt;

import app.listeners.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleText;

    public AppCompatEditText feedbackInput;
    public AppCompatButton submitButton;

    /**
     * System back closes the screen at once through finish, the same as the toolbar back icon,
     * with no ad or confirmation step.
     */
    @Override
    public final void onBackPressedHook() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_feedback);

        // These lookups must follow setContentView, because findViewById searches the current
        // content view and would return null before it is set.
        this.backButton = (ImageView) findViewById(R.id.back_icon);
        this.titleText = (TextView) findViewById(R.id.text_view_title);
        this.feedbackInput = (AppCompatEditText) findViewById(R.id.feedback);
        this.submitButton = (AppCompatButton) findViewById(R.id.btn_submit);

        this.titleText.setText(R.string.feedback);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedbackActivity.this.finish();
            }
        });

        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedbackActivity activity = FeedbackActivity.this;
                String feedbackText = activity.feedbackInput.getText().toString();
                // Any exception in this block, for example a missing package from getPackageInfo
                // or no mail app at all, ends in the no-app toast below.
                try {
                    // Trimming first means input made only of spaces or newlines counts as empty
                    // and gets the mandatory-field toast instead of an email.
                    if (StringsKt.trim(feedbackText).toString().length() == 0) {
                        Toast.makeText(activity, activity.getString(R.string.fields_mandatory), 0).show();
                    } else {
                        String appName = activity.getString(R.string.app_name);
                        // trimIndent drops the template's leading and trailing blank lines and its
                        // shared indentation, so the body starts with the App Name line and each
                        // field follows on its own line at column zero.
                        String emailBody = StringsKt.trimIndent("\n                App Name: " + appName + "\n                Version: " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + "\n                Device Model Name: " + Build.MODEL + "\n                OS: Android " + Build.VERSION.RELEASE + "\n                Feedback Data: " + feedbackText + "\n            ");
                        Intent intent = new Intent("android.intent.action.SEND");
                        // The message/rfc822 type limits matching activities to ones that declare
                        // they handle email messages.
                        intent.setType("message/rfc822");
                        // EXTRA_EMAIL takes a String array of recipients, not a single String.
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{" support@mail.example"});
                        intent.putExtra("android.intent.extra.SUBJECT", "Feedback for ".concat(appName));
                        intent.putExtra("android.intent.extra.TEXT", emailBody);
                        // Pinning the Gmail package means no chooser appears while Gmail is
                        // installed; without it any other mail app may send the mail.
                        intent.setPackage("com.google.android.gm");
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // When Gmail is not installed, clearing the package lets the system
                            // resolve any activity for this SEND intent; if none exists this call
                            // throws as well and the outer catch shows the toast.
                            activity.startActivity(intent.setPackage(null));
                        }
                    }
                } catch (Exception unused) {
                    Toast.makeText(activity, activity.getString(R.string.activity_not_found), 0).show();
                }
            }
        });
    }
}
