/*
 * Opens FeedbackActivity from the settings screen on click. The settings activity is both the
 * launching context and the explicit intent's source. No ad, click count or dialog runs first.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.FeedbackActivity;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final SettingActivity context;

    public FeedbackClickListener(SettingActivity settingActivity) {
        this.context = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.context;
        settingActivity.startActivity(new Intent(settingActivity, (Class<?>) FeedbackActivity.class));
    }
}
