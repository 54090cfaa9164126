/*
 * Click listener that calls onBackPressedHook on the GenQRActivity it holds, whichever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.GenQRActivity;

public final class GenQrBackClickListener implements View.OnClickListener {
    public final GenQRActivity activity;

    public GenQrBackClickListener(GenQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressedHook();
    }
}
