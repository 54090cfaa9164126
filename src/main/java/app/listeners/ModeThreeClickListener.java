package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

public final class ModeThreeClickListener implements View.OnClickListener {
	public final MainActivity host;

	public ModeThreeClickListener(MainActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		Z4.g.b(MyApplication.instance);
		MyApplication.requireInstance();
		// Store 3 before openSelectedScreen runs, so that call opens the screen for mode 3.
		host.selectedAction = 3;
		Z4.g.b(MyApplication.instance);
		host.openSelectedScreen();
	}
}
