/*
 * Routes every click to ShareQRActivity.onBackPressedHook, keeping the button's behaviour defined
 * in the activity; the view argument is ignored.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.ShareQRActivity;

public final class ShareQrBackClickListener implements View.OnClickListener {
	public final ShareQRActivity activity;

	public ShareQrBackClickListener(ShareQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressedHook();
	}
}
