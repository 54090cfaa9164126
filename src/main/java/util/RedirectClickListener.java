/*
 * Opens the store listing for a given package when its button is clicked. It tries the market:
 * scheme first and falls back to the web listing.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Button of the splash's redirect dialog: opens the store page of the new package. */
public final class RedirectClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String packageName;

    public RedirectClickListener(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        try {
            // The market: URI needs an installed app that handles it. On a device without one,
            // startActivity throws ActivityNotFoundException, which sends control to the catch.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Same id query in https form, which a browser can open.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
