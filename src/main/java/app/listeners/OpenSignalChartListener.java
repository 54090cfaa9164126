/*
 * Passes the activity's scan results and current band to SignalChartActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

/** Launches the signal-chart activity with the current scan list and band. */
public final class OpenSignalChartListener implements View.OnClickListener {

	public final WifiBandListActivity owner;

	public OpenSignalChartListener(WifiBandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		WifiBandListActivity a = owner;
		Intent intent = new Intent(a, SignalChartActivity.class);
		// Results travel as one Gson JSON string under key list; the band enum goes as a
		// Serializable under key type.
		intent.putExtra("list", new com.google.gson.Gson().toJson(a.results));
		intent.putExtra("type", a.band);
		a.startActivity(intent);
	}
}
