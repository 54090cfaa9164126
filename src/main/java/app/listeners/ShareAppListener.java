/*
 * Shares the app's Play Store link through WhatsApp from the settings screen, with the one-second
 * tap throttle that the rating dialog also uses. It builds a SEND intent limited to that package,
 * carrying a message with the link and a subject line. It shows a toast when starting the intent
 * fails.
 */
package app.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAppListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShareAppListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SettingActivity activity = this.activity;
        // Ignore repeated taps within one second
        if (elapsedRealtime - activity.lastClickTime >= 1000L) {
            // Stored only when a share is attempted, so the window runs from the last accepted
            // tap. It shares lastClickTime with the rating dialog.
            activity.lastClickTime = SystemClock.elapsedRealtime();
            Intrinsics.checkNotNullParameter(activity, "context");
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // setPackage limits the intent to that one package, so no chooser appears, and a
                // missing app makes startActivity throw.
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.TEXT",
                        activity.getResources().getString(2131820898) + " https://play.google.com/store/apps/details?id="
                        + activity.getPackageName());
                intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(2131820585));
                intent.setType("text/plain");
                // Any exception, including ActivityNotFoundException when WhatsApp is absent, is
                // caught below and shown as a toast.
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "Whatsapp have not been installed.", 0).show();
            }
        }
    }
}
