/*
 * Settings button on the home screen. It hands the click to AdManager's interstitial pacing with
 * the mainClickCntSwAd count, and opens SettingActivity from the ad-finished callback.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;
import sdk.daily.ads.AdManager;

public final class HomeSettingsClickListener implements View.OnClickListener {
    public final HomeActivity home;

    public HomeSettingsClickListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.home;
        // Navigation happens only inside onFinished, so settings open once the ad callback
        // fires, not on the click itself.
        AdManager.getInstance(homeActivity).showInterstitialEvery(homeActivity, new AdManager.AdFinishedCallback() {
            @Override
            public final void onFinished() {
                // A null application instance throws here, and settings are not opened.
                Intrinsics.checkNotNull(MyApplication.instance);
                HomeSettingsClickListener homeSettingsClickListener = HomeSettingsClickListener.this;
                // The inner class reaches the home activity through
                // HomeSettingsClickListener.this, which serves as both the launch context and the
                // intent's source.
                homeSettingsClickListener.home.startActivity(new Intent(homeSettingsClickListener.home, (Class<?>) SettingActivity.class));
            }
        }, AdManager.mainClickCntSwAd);
    }
}
