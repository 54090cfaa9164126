/*
 * Shares the generated password as plain text through one fixed messaging app package. A
 * one-second guard drops repeated taps.
 */
package app.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppShareClickListener implements View.OnClickListener {

    public final GenPasswordActivity activity;

    public WhatsAppShareClickListener(GenPasswordActivity genPasswordActivity) {
        activity = genPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNull(MyApplication.instance);

        // Taps less than 1000 ms after the last accepted one are ignored. For example, with
        // lastUpdate 5000 and a current time of 5600 the gap is 600, so nothing happens.
        if (SystemClock.elapsedRealtime() - activity.lastUpdate >= 1000) {
            activity.lastUpdate = SystemClock.elapsedRealtime();

            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.TEXT", activity.binding.passwordText.getText().toString());
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(2131820585));

                // If no activity handles the targeted package, startActivity throws and the toast
                // is shown instead; lastUpdate has already been moved forward.
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "Whatsapp have not been installed.", 0).show();
            }
        }
    }
}
