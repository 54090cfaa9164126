/*
 * Click listener for the AppCompat alert dialog it is given: checks the application instance
 * exists, then dismisses that dialog.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

/** Dismisses the alert dialog. */
public final class DismissAlertListener implements View.OnClickListener {

	public final androidx.appcompat.app.AlertDialog dialog;

	public DismissAlertListener(androidx.appcompat.app.AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Throws NullPointerException if MyApplication.instance is null.
		Intrinsics.checkNotNull(MyApplication.instance);
		dialog.dismiss();
	}
}
