/*
 * Sets the host's selected action to 3 and asks it to open the selected screen, after checking the
 * application instance is non-null.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

public final class GenerateQrTileListener implements View.OnClickListener {
	public final MainActivity host;

	public GenerateQrTileListener(MainActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		Intrinsics.checkNotNull(MyApplication.instance);
		MyApplication.requireInstance();
		// Assigned before openSelectedScreen is called.
		host.selectedAction = 3;
		Intrinsics.checkNotNull(MyApplication.instance);
		host.openSelectedScreen();
	}
}
