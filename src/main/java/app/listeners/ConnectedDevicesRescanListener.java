/*
 * On click, sets the activity's status to 1 and asks it to update its status, after checking that
 * the application instance exists.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;

public final class ConnectedDevicesRescanListener implements View.OnClickListener {
	public final ConnectedDevicesActivity activity;

	public ConnectedDevicesRescanListener(ConnectedDevicesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ConnectedDevicesActivity a = activity;
		a.status = 1;
		// Fails fast with a NullPointerException if MyApplication.instance is null.
		Intrinsics.checkNotNull(MyApplication.instance);
		MyApplication.requireInstance();
		a.updateStatus();
	}
}
