/*
 * Starts the barcode scanning screen and finishes the current barcode screen, so going back from
 * the scanner does not return to this result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.BarcodeActivity;
import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;

public final class OpenBarcodeScanListener implements View.OnClickListener {
    public final BarcodeActivity activity;

    public OpenBarcodeScanListener(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, BarcodeScanningActivity.class));
        this.activity.finish();
    }
}
