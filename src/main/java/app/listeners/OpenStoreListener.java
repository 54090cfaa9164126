/*
 * Submit button of the settings rating dialog: it routes low ratings to the feedback screen and
 * the rest to the app's Play Store page, then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.activity.FeedbackActivity;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenStoreListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final Dialog dialog;

    public OpenStoreListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Fewer than four stars (level below 3) go to the feedback screen instead of the store.
        if (activity.loadingDialog != null && activity.loadingDialog.level + 1 < 4) {
            // A null loadingDialog skips this branch, so the store page opens. Example: level 2
            // gives 3 < 4 and opens feedback; level 3 gives 4 and opens the store.
            activity.startActivity(new Intent(activity, FeedbackActivity.class));
            dialog.dismiss();
            return;
        }
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        intent.setFlags(67108864);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the store link, a toast is shown instead, and the dialog
            // below is still dismissed.
            Toast.makeText(context, context.getString(2131820679), 0).show();
        }
        dialog.dismiss();
    }
}
