/*
 * Opens the language picker from the settings screen after marking that this is not the first
 * language choice.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.LanguageActivity;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageOpenListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LanguageOpenListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        // A static string flag, not a boolean. It is set to "false" before the picker starts.
        MyApplication.firstLanguageChoice = "false";
        Context context = this.activity;
        Intent intent = new Intent(context, LanguageActivity.class);
        // The Activity extra carries the caller's name, SettingActivity, to the picker.
        intent.putExtra("Activity", "SettingActivity");
        context.startActivity(intent);
    }
}
