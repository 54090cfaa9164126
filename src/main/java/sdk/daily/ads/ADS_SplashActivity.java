package sdk.daily.ads;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;

/**
 * Base of the launcher splash: the network check, the need_internet default, the handler its
 * timed tasks run on and the app-open manager of the splash ad.
 */
public class ADS_SplashActivity extends AppCompatActivity {

    // Picks onClosed (restart the splash) over onProceed when the offline dialog is tapped online.
    public static boolean shouldClose = false;

    // need_internet until the config stores its own value in "ad_pref".
    public boolean needInternet = true;
    // Cleared when the splash starts offline, so no splash ad is tried.
    public boolean admobShowStatus = true;
    // Last result of the offline poll (NetworkPollRunnable).
    public boolean networkAvailable = false;

    public Handler handler;
    public Runnable dismissTask;
    public String apiUrl;
    public AppOpenManager appOpenManager;

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isReady() {
        return admobShowStatus && !isFinishing();
    }

    /** SHA-1 of the app's signing certificate in hex, or "" when it cannot be read. */
    public static String getAppKey(Activity activity) {
        try {
            Signature[] signatures = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder key = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
                key.append(String.format("%02X", b));
            }
            return key.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the offline poll and the delayed dismiss with the screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
