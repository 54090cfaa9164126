/*
 * Forwards a click on the password screen's back control to the activity's onBackPressedHook. All
 * back handling is done by that method, not here.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;

public final class GenPasswordBackClickListener implements android.view.View.OnClickListener {
    public final GenPasswordActivity activity;

    public GenPasswordBackClickListener(GenPasswordActivity genPasswordActivity) {
        this.activity = genPasswordActivity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressedHook();
    }

}
