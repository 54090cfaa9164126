/*
 * Shows whether storage (media images on API 33 and up), camera and location permissions are
 * granted, and lets the user request each group or all of them. Tapping a row or its icon requests
 * one group with request code 101, and that result only refreshes the icons. The grant-all button
 * requests every group with code 1 and stores the "SPALL" flag in the "ForPermission" preferences.
 * When that result arrives it picks the next screen from AdManager switches and the "welcome" flag
 * in "ForWelcome", then finishes. onCreate must bind the views and preferences before any other
 * method touches them.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import daily.detail.wificonnectionanywhere.activity.WelcomeBackActivity;

import sdk.daily.ads.AdManager;

public class Ad_PermissionActivity extends BaseActivity {
    public TextView grantAllButton;
    public ImageView cameraIcon;
    public ImageView locationIcon;
    public ImageView storageIcon;
    public RelativeLayout cameraRow;
    public RelativeLayout locationRow;
    public RelativeLayout storageRow;
    /**
     * Editor on the "ForPermission" preferences, created in onCreate; only the grant-all flow
     * writes through it.
     */
    public SharedPreferences.Editor permissionEditor;
    /**
     * The "ForWelcome" preferences, read after the grant-all result to choose between the home and
     * welcome-back screens.
     */
    public SharedPreferences welcomePrefs;

    /**
     * Requests the storage group with code 101: only READ_MEDIA_IMAGES on API 33 and up, both
     * external-storage permissions below, matching what updatePermissionIcons checks.
     */
    public static void requestStoragePermission(Ad_PermissionActivity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        String[] requiredPermissions;
        if (sdkInt >= 33) {
            requiredPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        ActivityCompat.requestPermissions(activity, requiredPermissions, 101);
    }

    /**
     * Sets each icon to the first drawable when its whole group is granted and to the second
     * otherwise; checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission.
     */
    public final void updatePermissionIcons() {
        int storagePermissionStatus;
        if (Build.VERSION.SDK_INT >= 33) {
            storagePermissionStatus = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_IMAGES");
        } else {
            storagePermissionStatus = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");
            // Below API 33 storage counts only if both are granted: write is checked only after
            // read passes, so read 0 and write -1 leaves -1 and shows the not-granted icon.
            if (storagePermissionStatus == 0) {
                storagePermissionStatus = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
        if (storagePermissionStatus == 0) {
            storageIcon.setImageResource(2131165317);
        } else {
            storageIcon.setImageResource(2131165318);
        }
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") == 0) {
            cameraIcon.setImageResource(2131165317);
        } else {
            cameraIcon.setImageResource(2131165318);
        }
        // Location needs both coarse and fine; granting only coarse still shows the not-granted
        // icon.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0
                && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            locationIcon.setImageResource(2131165317);
        } else {
            locationIcon.setImageResource(2131165318);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the icons when the request code is 1 or 410 or the result code is 1; any other
        // result is ignored.
        if (requestCode == 1 || resultCode == 1 || requestCode == 410 || resultCode == 1) {
            updatePermissionIcons();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        sdk.daily.ads.AdManager adManager;
        android.view.ViewGroup adContainer;
        String adId;
        super.onCreate(savedInstanceState);
        setContentView(2131492919);
        welcomePrefs = getSharedPreferences("ForWelcome", Context.MODE_PRIVATE);
        // Both branches use the same manager and container and differ only in the ad id:
        // nativeAdId1 when singleAds is "on" in any case, otherwise element 1 of nativeAdIds.
        if (sdk.daily.ads.AdManager.singleAds.equalsIgnoreCase("on")) {
            adManager = sdk.daily.ads.AdManager.getInstance(this);
            adContainer = findViewById(2131296831);
            adId = sdk.daily.ads.AdManager.nativeAdId1;
        } else {
            adManager = sdk.daily.ads.AdManager.getInstance(this);
            adContainer = findViewById(2131296831);
            adId = sdk.daily.ads.AdManager.nativeAdIds[1];
        }
        adManager.showNativeWithPlaceholder(adContainer, adId, "2");
        // The editor is created before the listeners are set, so the grant-all click and the
        // result handler can write through it.
        permissionEditor = getSharedPreferences("ForPermission", Context.MODE_PRIVATE).edit();
        grantAllButton = findViewById(2131296596);
        storageIcon = findViewById(2131297055);
        storageRow = findViewById(2131296973);
        cameraIcon = findViewById(2131296445);
        cameraRow = findViewById(2131296971);
        locationIcon = findViewById(2131296753);
        locationRow = findViewById(2131296972);
        // The icon and the row of each group send the same request, so a tap anywhere on the row
        // works.
        storageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ad_PermissionActivity.requestStoragePermission(Ad_PermissionActivity.this);
            }
        });
        storageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ad_PermissionActivity.requestStoragePermission(Ad_PermissionActivity.this);
            }
        });
        cameraIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(Ad_PermissionActivity.this, new String[]{"android.permission.CAMERA"}, 101);
            }
        });
        cameraRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(Ad_PermissionActivity.this, new String[]{"android.permission.CAMERA"}, 101);
            }
        });
        locationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(Ad_PermissionActivity.this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
            }
        });
        locationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(Ad_PermissionActivity.this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
            }
        });
        grantAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the dialog appears, so it stays true even if the user
                // denies every permission.
                permissionEditor.putBoolean("SPALL", true);
                permissionEditor.apply();
                String[] requiredPermissions;
                if (Build.VERSION.SDK_INT >= 33) {
                    requiredPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
                } else {
                    requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                }
                // Code 1 routes the result to the navigation branch of onRequestPermissionsResult
                // rather than the plain icon refresh used for code 101.
                ActivityCompat.requestPermissions(Ad_PermissionActivity.this, requiredPermissions, 1);
            }
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 comes from the single-group requests and only redraws the icons.
        if (requestCode == 101) {
            updatePermissionIcons();
        }
        // The grant-all path moves on whatever the user chose; grantResults are never read.
        if (requestCode == 1) {
            updatePermissionIcons();
            permissionEditor.putBoolean("SPALL", true);
            permissionEditor.apply();
            Intent nextIntent;
            // Order of preference: the start screen if startScreenView is "on", else the button
            // screen if functionalityButtonScreenView is "on", else home when the "welcome" flag
            // is true, else welcome back; the last two both carry isFrom = "StartActivity".
            if (sdk.daily.ads.AdManager.startScreenView.equalsIgnoreCase("on")) {
                nextIntent = new Intent(this, Ad_StartActivity.class);
            } else {
                if (sdk.daily.ads.AdManager.functionalityButtonScreenView.equalsIgnoreCase("on")) {
                    nextIntent = new Intent(this, AllBtnActivity.class);
                } else if (welcomePrefs.getBoolean("welcome", false)) {
                    nextIntent = new Intent(this, HomeActivity.class).putExtra("isFrom", "StartActivity");
                } else {
                    nextIntent = new Intent(this, WelcomeBackActivity.class).putExtra("isFrom", "StartActivity");
                }
            }
            startActivity(nextIntent);
            // Finishing removes this screen from the back stack, so Back from the next screen does
            // not return here.
            finish();
        }
    }
}
