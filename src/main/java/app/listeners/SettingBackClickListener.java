package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.SettingActivity;

public final class SettingBackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Back navigation is left entirely to onBackPressedHook. No application check runs here.
        activity.onBackPressedHook();
    }
}
