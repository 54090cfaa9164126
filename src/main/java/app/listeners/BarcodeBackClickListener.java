/*
 * Forwards a tap to the barcode screen's refresh method and passes nothing from the clicked view.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.BarcodeActivity;

public final class BarcodeBackClickListener implements View.OnClickListener {
    public final BarcodeActivity activity;

    public BarcodeBackClickListener(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.refresh();
    }
}
