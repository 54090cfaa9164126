/*
 * Opens the target of a house ad when its icon is tapped. It fires an ACTION_VIEW intent from
 * AdManager.appContext, treating the item's packageName either as a web address or as a Play Store
 * package id.
 */
package sdk.daily.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.splash.AdItem;

public final class AdItemIconClickListener implements View.OnClickListener {

    public final AdItem item;

    public AdItemIconClickListener(AdItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String packageName = item.packageName;
        if (packageName.contains("http")) {
            Uri uriUrl = Uri.parse(packageName);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            AdManager.appContext.startActivity(launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            AdManager.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(packageName))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
