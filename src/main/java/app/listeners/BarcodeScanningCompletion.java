/*
 * Moves to the UI thread from whatever thread runs it, then has the scanning screen open its scan
 * result, optionally after a short success toast.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;

public final class BarcodeScanningCompletion implements Runnable {
    public final BarcodeScanningActivity activity;
    public final boolean showToast;

    public BarcodeScanningCompletion(BarcodeScanningActivity activity) {
        this.activity = activity;
        this.showToast = false;
    }

    @Override
    public final void run() {
        // The work is wrapped in its own runnable so that the toast and the opening of the result
        // both happen on the UI thread, even when run() is called from a background thread.
        Runnable showSuccessAction = new Runnable() {
            @Override
            public final void run() {
                if (BarcodeScanningCompletion.this.showToast) {
                    Context context = BarcodeScanningCompletion.this.activity;
                    Toast.makeText(context, context.getString(R.string.barcode_successfully_detected), Toast.LENGTH_SHORT).show();
                }
                BarcodeScanningActivity scanningActivity = BarcodeScanningCompletion.this.activity;
                // This runnable is already on the UI thread, so runOnUiThread opens the result at
                // once.
                scanningActivity.runOnUiThread(scanningActivity::openScanResult);
            }
        };
        this.activity.runOnUiThread(showSuccessAction);
    }
}
