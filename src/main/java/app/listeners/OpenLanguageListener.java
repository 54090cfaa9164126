/*
 * Opens LanguageActivity from the welcome-back screen, tagging the intent with an isFrom extra.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.LanguageActivity;
import daily.detail.wificonnectionanywhere.activity.WelcomeBackActivity;

public final class OpenLanguageListener implements View.OnClickListener {
	public final WelcomeBackActivity activity;

	public OpenLanguageListener(WelcomeBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// As from settings, the language screen then marks the stored language as chosen.
		MyApplication.firstLanguageChoice = "false";
		// The static firstLanguageChoice flag is set to the string false before the launch, so it
		// is in place when LanguageActivity starts.
		Intent intent = new Intent((Context)activity, LanguageActivity.class);
		// The extra value is the literal text StartActivity, not a class reference.
		intent.putExtra("isFrom", "StartActivity");
		activity.startActivity(intent);
	}
}
