/*
 * Seek bar handler for the scan screen's zoom bar. When the user drags, the bar's progress becomes
 * the scanner zoom and is saved under "ZOOMLEVEL". The start and stop tracking callbacks do
 * nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import app.hotspot2.PrefsHelper;
import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BarcodeScanningActivity activity;

    public ZoomSeekBarListener(BarcodeScanningActivity barcodeScanningActivity) {
        this.activity = barcodeScanningActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BarcodeScanningActivity barcodeScanningActivity = this.activity;
        // Acts only on user drags with progress above 0. Programmatic setProgress calls from the
        // zoom buttons pass fromUser = false and do not come back here.
        if (fromUser && progress > 0) {
            // The try also covers the uninitialized-property throw below, so a missing codeScanner
            // is printed and the drag is ignored instead of crashing.
            try {
                com.budiyev.android.codescanner.CodeScanner codeScanner = barcodeScanningActivity.codeScanner;
                if (codeScanner != null) {
                    codeScanner.setZoom(progress);
                    // Called only for its check, which throws if preferences is unset. That
                    // exception is caught below, after the zoom is already set.
                    barcodeScanningActivity.getAppPreferences();
                    PrefsHelper.putInt("ZOOMLEVEL", progress);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
