/*
 * Opens this app's store page: builds a VIEW intent on the Play Store details URL for the current
 * package and shows a toast when nothing can handle it.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;

public final class RateAppListener implements View.OnClickListener {
	public final HomeActivity activity;

	public RateAppListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		Intrinsics.checkNotNull(MyApplication.instance);
		Context ctx = activity;
		Intrinsics.checkNotNullParameter(ctx, "context");

		// The id query parameter is the running package name, so the URL always points at this
		// build's own listing.
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + ctx.getPackageName()));
		intent.setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP // Intent.FLAG_ACTIVITY_CLEAR_TOP = 67108864
		);
		try {
			ctx.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			String msg = ctx.getString(R.string.no_browser_application);
			Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
