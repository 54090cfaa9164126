/*
 * Pinch handler for the scan screen. It keeps a running float scale in the activity's zoomScale,
 * multiplies it by each gesture step's factor, clamps it to 1..99 and passes the integer part to
 * the scanner as its zoom.
 */
package app.listeners;

import android.view.ScaleGestureDetector;

import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final BarcodeScanningActivity activity;

    public ZoomScaleListener(BarcodeScanningActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // Example: zoomScale 10 with factor 1.2 becomes 12. At 95 with factor 1.1 it becomes
        // 104.5, and the next line clamps it to 99.
        this.activity.zoomScale *= scaleFactor;
        BarcodeScanningActivity barcodeScanningActivity = this.activity;
        barcodeScanningActivity.zoomScale = (float) Math.max(1.0d, Math.min(barcodeScanningActivity.zoomScale, 99.0d));
        com.budiyev.android.codescanner.CodeScanner scanner = this.activity.codeScanner;
        // A null scanner throws NullPointerException here, after zoomScale has already been
        // changed.
        Intrinsics.checkNotNull(scanner);
        // The int cast truncates, so a scale of 2.9 is passed to setZoom as 2.
        scanner.setZoom((int) this.activity.zoomScale);
        // Returning true tells the detector the step was used, so the next scale factor is
        // measured from this event.
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Must return true, or the detector ends the gesture and onScale is never called.
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
