/*
 * Click handler for the scan screen's back button. It records the click with the application, then
 * runs the same onBackPressedHook that a system back press reaches.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScanningBackClickListener implements View.OnClickListener {
    public final BarcodeScanningActivity activity;

    public BarcodeScanningBackClickListener(BarcodeScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null application instance throws here, before any click is recorded.
        Intrinsics.checkNotNull(MyApplication.instance);
        MyApplication.registerClick();
        this.activity.onBackPressedHook();
    }
}
