/*
 * Forwards every system back press to the activity's onBackPressedHook. It is created enabled, so
 * it intercepts back while it stays registered.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseActivity activity;

    public BackPressCallback(BaseActivity baseActivity) {
        super(true);
        this.activity = baseActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.onBackPressedHook();
    }
}
