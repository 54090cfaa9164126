/*
 * Click listener on MainActivity that starts SettingActivity with an explicit intent after
 * confirming the application instance exists.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;

/** Launches {@link SettingActivity}. */
public final class OpenSettingsActivityListener implements View.OnClickListener {

	public final MainActivity host;

	public OpenSettingsActivityListener(MainActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// Throws NullPointerException when MyApplication.instance is null, before any activity is
		// started.
		Intrinsics.checkNotNull(MyApplication.instance);
		host.startActivity(new Intent((Context)host, SettingActivity.class));
	}
}
