/*
 * Handles a tap on a detail row by showing a rewarded ad through AdManager and, once the ad
 * callback fires, opening DetailAdapter's progress dialog with the row's password. When the static
 * AdManager.rewardedVideoAdsView reads "on" in any case, the dialog opens only if
 * AdManager.rewardedEarned is true, and that flag is then reset to false. Otherwise the dialog
 * opens without checking any reward. Both paths share owner.lastClickTime with the adapter, so
 * taps less than a second apart are dropped.
 */
package app.wifi.ui;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.MyApplication;
import kotlin.jvm.internal.Intrinsics;
import sdk.daily.ads.AdManager;
import model.DetailItem;

public final class AdRewardClickListener implements View.OnClickListener {
    public final DetailAdapter owner;
    /**
     * Copied into the adapter's retryCount just before the progress dialog opens.
     */
    public final int mode;
    public final DetailItem item;

    public AdRewardClickListener(DetailAdapter adapter, int adMode, DetailItem detailItem) {
        this.owner = adapter;
        this.mode = adMode;
        this.item = detailItem;
    }

    @Override
    public void onClick(View view) {
        DetailAdapter adapter = owner;
        // All work happens inside the callback, so nothing on the adapter changes until AdManager
        // calls onFinished.
        AdManager.getInstance(adapter.activity).showRewardedAd(adapter.activity, new AdManager.AdFinishedCallback() {
            @Override
            public final void onFinished() {
                if (AdManager.rewardedVideoAdsView.equalsIgnoreCase("on")) {
                    // rewardedEarned is a Boolean and is unboxed here, so it must be non-null
                    // whenever an ad completes.
                    if (!AdManager.rewardedEarned) {
                        Toast.makeText(owner.activity, "You can't show password without watch rewarded Ads.", Toast.LENGTH_SHORT).show();
                    } else {
                        String tag = MyApplication.selectedBssid;
                        Intrinsics.checkNotNull(MyApplication.instance);
                        long elapsedMillis = SystemClock.elapsedRealtime();

                        // Ignore repeated clicks within one second
                        boolean canClick = (elapsedMillis - owner.lastClickTime) >= 1000L;
                        if (canClick) {
                            // The clock is read again rather than reusing elapsedMillis, so the
                            // stored time is the moment the dialog is opened.
                            owner.lastClickTime = SystemClock.elapsedRealtime();
                            DetailAdapter adapter = owner;
                            int mode = AdRewardClickListener.this.mode;
                            adapter.retryCount = mode;
                            adapter.showProgressDialog(AdRewardClickListener.this.item.password);
                        }
                    }
                    // Resetting here after either outcome means each earned reward unlocks at most
                    // one reveal, and a later ad must set the flag again.
                    AdManager.rewardedEarned = Boolean.FALSE;
                } else {
                    String tag = MyApplication.selectedBssid;
                    Intrinsics.checkNotNull(MyApplication.instance);
                    long elapsedMillis = SystemClock.elapsedRealtime();

                    // Example: with lastClickTime at 5000 and the clock at 5600, the gap of 600 is
                    // under 1000, so nothing happens and lastClickTime stays 5000.
                    boolean canClick = (elapsedMillis - owner.lastClickTime) >= 1000L;
                    if (canClick) {
                        owner.lastClickTime = SystemClock.elapsedRealtime();
                        DetailAdapter adapter = owner;
                        int mode = AdRewardClickListener.this.mode;
                        adapter.retryCount = mode;
                        adapter.showProgressDialog(AdRewardClickListener.this.item.password);
                    }
                }
            }
        });
    }
}
