package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.ShowPasswordActivity;

public final class ShowPasswordBackClickListener implements View.OnClickListener {
	public final ShowPasswordActivity activity;

	public ShowPasswordBackClickListener(ShowPasswordActivity activity) {
		this.activity = activity;
	}

	/**
	 * Delegates entirely to the activity's onBackPressedHook. This listener keeps no state.
	 */
	@Override
	public void onClick(View view) {
		activity.onBackPressedHook();
	}
}
