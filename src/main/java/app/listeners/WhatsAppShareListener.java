/*
 * Shares the barcode screen's scan result text to WhatsApp as plain text, with the app name as the
 * subject. A one-second debounce, kept on the activity, guards repeated taps.
 */
package app.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.BarcodeActivity;

public final class WhatsAppShareListener implements View.OnClickListener {
    public final BarcodeActivity activity;

    public WhatsAppShareListener(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ignore taps that come less than a second after the previous share
        if (SystemClock.elapsedRealtime() - this.activity.lastShareTime >= 1000) {
            // The time is stored before the share is attempted, so a failed share still starts the
            // one-second wait. For example, a tap at 5000 ms blocks further taps until 6000 ms.
            this.activity.lastShareTime = SystemClock.elapsedRealtime();
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.TEXT", this.activity.getScanResult().text);
                intent.putExtra("android.intent.extra.SUBJECT", this.activity.getResources().getString(R.string.app_name));
                this.activity.startActivity(intent);
            } catch (Exception e) {
                // Any exception, including the one thrown when no installed app takes the package,
                // ends in this toast.
                Toast.makeText(this.activity, "Whatsapp have not been installed.", 0).show();
            }
        }
    }
}
