/*
 * Tile handler that stores action 2 on the host activity and opens the matching screen. It checks
 * the application instance before and after that write.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

public final class ShowPasswordTileListener implements View.OnClickListener {

	public final MainActivity host;

	public ShowPasswordTileListener(MainActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		// A null instance ends the click here with NullPointerException, before the action is
		// stored.
		Intrinsics.checkNotNull(MyApplication.instance);

		MyApplication.requireInstance();
		// Store 2 before openSelectedScreen runs, so that call opens the screen for mode 2.
		host.selectedAction = 2;
		Intrinsics.checkNotNull(MyApplication.instance);
		host.openSelectedScreen();
	}
}
