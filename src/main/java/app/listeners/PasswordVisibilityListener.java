/*
 * Passes the tapped view to the QR generator screen's showHidePass method, which decides what
 * changes.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.GenQRActivity;

public final class PasswordVisibilityListener implements View.OnClickListener {
    public final GenQRActivity activity;

    public PasswordVisibilityListener(GenQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        activity.showHidePass(it);
    }
}
