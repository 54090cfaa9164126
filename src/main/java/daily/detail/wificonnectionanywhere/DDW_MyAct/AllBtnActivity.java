/*
 * Screen with a native ad slot and a start button that runs an interstitial and then opens the
 * home or welcome-back screen through ContinueClickListener and HomeNavigateCallback. Back, from
 * the icon or the system, depends on AdManager.startScreenView. It either shows an interstitial
 * and closes this screen, or asks for a second press within two seconds to close the whole task.
 * HomeNavigateCallback reads welcomePrefs, so that field must be set in onCreate before any click.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.listeners.BaseActivity;

import daily.detail.wificonnectionanywhere.R;

import sdk.daily.ads.AdManager;

public class AllBtnActivity extends BaseActivity {


    /**
     * Index into AdManager.bannerAdIds, used when the single-ads switch is off; the array must
     * have at least one entry.
     */
    public static final int FIRST_BANNER_INDEX = 0;
    /**
     * Set by the first back press in double-back mode and cleared by a delayed main-thread task
     * two seconds later.
     */
    public boolean backPressedOnce = false;

    public ImageView startButton;

    public SharedPreferences welcomePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddw_activity_allbtn);

        // A banner is requested in both cases. When the status is not "on", it uses the first
        // entry of bannerAdIds instead of nativeAdId1.
        if (AdManager.singleAds.equalsIgnoreCase("on"))
            AdManager.getInstance(this).showNativeWithPlaceholder(findViewById(R.id.frame_tab), AdManager.nativeAdId1, "1");
        else
            AdManager.getInstance(this).showNativeWithPlaceholder(findViewById(R.id.frame_tab), AdManager.bannerAdIds[FIRST_BANNER_INDEX], "1");
        welcomePrefs = getSharedPreferences("ForWelcome", Context.MODE_PRIVATE);

        startButton = findViewById(R.id.Start_btn);
        ImageView backbtn = findViewById(R.id.back_btn);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The back icon goes through the same back logic, so it also shows an interstitial
               // or needs a second tap.
               onBackPressed();
            }
        });

        startButton.setOnClickListener(new ContinueClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Whatever bigNativeAdsView is, startScreenView decides the outcome. "on" shows an
        // interstitial and then finishes; any other value uses double-back-to-exit.
        if (AdManager.bigNativeAdsView.equalsIgnoreCase("on")) {
            if (AdManager.startScreenView.equalsIgnoreCase("on") ) {
                // finish runs only when AdManager calls onFinished, so this screen stays open
                // until the ad flow reports back.
                AdManager.getInstance(this).showInterstitial(this, new AdManager.AdFinishedCallback() {
                    @Override
                    public void onFinished() {
                        finish();
                    }
                });
            } else {
                if (backPressedOnce) {
                    // On a second press within the window, finishAffinity closes this activity and
                    // the ones below it in the same task.
                    this.finishAffinity();
                } else {
                    backPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                    // Reset the flag after 2 seconds
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }
                    }, 2000);
                }
            }
        } else {
            if (AdManager.startScreenView.equalsIgnoreCase("on") ) {
                AdManager.getInstance(this).showInterstitial(this, new AdManager.AdFinishedCallback() {
                    @Override
                    public void onFinished() {
                        finish();
                    }
                });
            } else {
                if (backPressedOnce) {
                    this.finishAffinity();
                } else {
                    backPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                    // Reset the flag after 2 seconds
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }
                    }, 2000);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result, as when the request is cancelled, counts as denied; only the first
            // permission's result is checked.
            if (!(grantResults.length > 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
    }
}
