package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

public final class ModeTwoClickListener implements View.OnClickListener {

	public final MainActivity host;

	public ModeTwoClickListener(MainActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		Z4.g.b(MyApplication.instance);

		MyApplication.requireInstance();
		// Store 2 before openSelectedScreen runs, so that call opens the screen for mode 2.
		host.selectedAction = 2;
		Z4.g.b(MyApplication.instance);
		host.openSelectedScreen();
	}
}
