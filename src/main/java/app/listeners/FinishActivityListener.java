/*
 * Closes the language screen by finishing it and ignores the clicked view.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.LanguageActivity;

public final class FinishActivityListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public FinishActivityListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        activity.finish();
    }
}
