/*
 * Zoom-in button on the scan screen. It raises the scanner zoom by 5, capped at the activity's
 * maxZoom, then saves the new value under "ZOOMLEVEL" and moves the zoom bar to match.
 */
package app.listeners;

import android.view.View;

import app.hotspot2.PrefsHelper;
import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;
import kotlin.jvm.internal.Intrinsics;
import v4.BarcodeScannerBinding;

public final class ZoomInClickListener implements View.OnClickListener {
    public final BarcodeScanningActivity activity;

    public ZoomInClickListener(BarcodeScanningActivity barcodeScanningActivity) {
        this.activity = barcodeScanningActivity;
    }

    @Override
    public final void onClick(View view) {
        BarcodeScanningActivity barcodeScanningActivity = this.activity;
        com.budiyev.android.codescanner.CodeScanner codeScanner = barcodeScanningActivity.codeScanner;
        if (codeScanner != null) {
            int i = codeScanner.getZoom();
            int i2 = barcodeScanningActivity.maxZoom;
            // Example with maxZoom 99: zoom 90 becomes 95. Zoom 96 fails 96 < 94, so it is set
            // straight to 99.
            if (i < i2 - 5) {
                codeScanner.setZoom(codeScanner.getZoom() + 5);
            } else {
                codeScanner.setZoom(i2);
            }
            int i3 = codeScanner.getZoom();
            // Called only for its check, which throws if onCreate has not assigned preferences.
            // The result is not used because putInt is static.
            barcodeScanningActivity.getAppPreferences();
            PrefsHelper.putInt("ZOOMLEVEL", i3);
            BarcodeScannerBinding barcodeScannerBinding = barcodeScanningActivity.binding;
            if (barcodeScannerBinding != null) {
                // Saving happens before this step, so the level stays stored even if a missing
                // binding throws here.
                barcodeScannerBinding.zoomBar.setProgress(codeScanner.getZoom());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
            throw null;
        }
    }
}
