/*
 * Zoom-out button on the scan screen. It lowers the scanner zoom by 5, never below 0, then saves
 * the result under "ZOOMLEVEL" and moves the zoom bar to match.
 */
package app.listeners;

import android.view.View;

import app.hotspot2.PrefsHelper;
import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;
import kotlin.jvm.internal.Intrinsics;
import v4.BarcodeScannerBinding;

public final class ZoomOutClickListener implements View.OnClickListener {
    public final BarcodeScanningActivity activity;

    public ZoomOutClickListener(BarcodeScanningActivity barcodeScanningActivity) {
        this.activity = barcodeScanningActivity;
    }

    @Override
    public final void onClick(View view) {
        BarcodeScanningActivity barcodeScanningActivity = this.activity;
        com.budiyev.android.codescanner.CodeScanner codeScanner = barcodeScanningActivity.codeScanner;
        if (codeScanner != null) {
            // Example: zoom 7 becomes 2. Zoom 5 fails 5 > 5, so it becomes 0 instead of
            // subtracting.
            codeScanner.setZoom(codeScanner.getZoom() > 5 ? codeScanner.getZoom() - 5 : 0);
            int i = codeScanner.getZoom();
            // Called only for its check, which throws if onCreate has not assigned preferences.
            // The result is not used because putInt is static.
            barcodeScanningActivity.getAppPreferences();
            PrefsHelper.putInt("ZOOMLEVEL", i);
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
