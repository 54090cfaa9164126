package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Button of the splash's update dialog: opens the app's store page (the URL it is given). */
public final class UpdateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String url;

    public UpdateClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
