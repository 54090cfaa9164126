/*
 * Opens this app's store details page, built from the host's package name. When no activity can
 * handle the view intent, it shows a toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.MyApplication;
import kotlin.jvm.internal.Intrinsics;

public final class OpenStoreListingListener implements View.OnClickListener {
    public final MainActivity host;

    public OpenStoreListingListener(MainActivity mainActivity) {
        this.host = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNull(MyApplication.instance);
        Intrinsics.checkNotNullParameter(this.host, "context");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.host.getPackageName()));
        // setFlags replaces any flags already on the intent with this single value.
        intent.setFlags(67108864);
        try {
            this.host.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this.host, this.host.getString(2131820679), 0).show();
        }
    }
}
