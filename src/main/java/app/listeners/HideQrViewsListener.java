/*
 * Removes the password label and the password row from the QR generator layout so that neither
 * takes any space on screen.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.GenQRActivity;
import databinding.GenQRBinding;

public final class HideQrViewsListener implements View.OnClickListener {
    public final GenQRActivity activity;

    public HideQrViewsListener(GenQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        GenQRBinding genQRBinding = activity.binding;
        genQRBinding.passwordLabel.setVisibility(View.GONE);

        GenQRBinding genQRBinding2 = activity.binding;
        genQRBinding2.passwordRow.setVisibility(View.GONE);
    }
}
