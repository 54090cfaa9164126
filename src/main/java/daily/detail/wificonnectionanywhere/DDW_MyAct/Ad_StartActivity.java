/*
 * Start screen reached from the splash. onCreate asks for ad consent and may start the ads SDK,
 * fills the ad slot with a native ad, and creates the app's storage folders when external storage
 * is mounted. It then wires five image buttons. The ad button uses AdClickListener, whose callback
 * reads this activity's welcomePrefs to pick the next screen. Share sends a cached image plus the
 * store link to a fixed messaging package. Web opens Ad_WebActivity, rate opens the store page,
 * and back shows the exit sheet. Back is overridden to open a non-cancelable exit bottom sheet
 * instead of leaving.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.BaseActivity;

import daily.detail.wificonnectionanywhere.R;

import java.io.File;
import java.io.FileOutputStream;

import ads.splash.ActivityHolder;
import ads.splash.AdErrorLogger;
import ads.splash.InitListener;

import util.AppPaths;
import app.listeners.DismissDialogListener;
import util.ExitClickListener;

import sdk.daily.ads.AdManager;

public class Ad_StartActivity extends BaseActivity {

    public ImageView adButton;
    public ImageView shareButton;
    public ImageView webButton;
    public ImageView rateButton;
    public ImageView backButton;
    /**
     * Read by AdResultCallback through AdClickListener.activity, so it must be assigned in
     * onCreate before the ad button can be clicked.
     */
    public SharedPreferences welcomePrefs;

    /**
     * Index of the banner ID used when singleAds is off.
     */
    public static final int defaultIndex = 0;

    @Override
    public final void onBackPressed() {

        final BottomSheetDialog exitSheet = new BottomSheetDialog(Ad_StartActivity.this);
        // Not cancelable, so only its two buttons close it: cancel dismisses it via
        // DismissDialogListener, and exit goes to ExitClickListener.
        exitSheet.setCancelable(false);
        exitSheet.setContentView(R.layout.ads_custom_dialog_exit);
        TextView exit = (TextView) exitSheet.findViewById(R.id.ad_ads_exit);
        TextView cancel = (TextView) exitSheet.findViewById(R.id.ad_ads_cancel);
        exit.setOnClickListener(new ExitClickListener(Ad_StartActivity.this, exitSheet));
        cancel.setOnClickListener(new DismissDialogListener(exitSheet));
        exitSheet.show();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dwp_de_activity_start);

        // Consent update first; once it succeeds the form is shown if required, and InitListener
        // starts the ads SDK when it is dismissed.
        AdManager.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        AdErrorLogger errorLogger = new AdErrorLogger();
        // The update runs asynchronously; on success the consent form is loaded and shown only if
        // required, and errors go to AdErrorLogger.
        AdManager.consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new InitListener()),
                errorLogger::logError);
        // This check runs immediately on the consent state already stored, not on the pending
        // update. getAndSet(true) lets only the first caller that finds the flag false call
        // MobileAds.initialize.
        if (AdManager.consentInformation.canRequestAds() && !AdManager.adsInitStarted.getAndSet(true)) {
            Context context = AdManager.appContext;
            MobileAds.initialize(context);
        }

        welcomePrefs = getSharedPreferences("ForWelcome", Context.MODE_PRIVATE);
        // Both branches fill the same layout slot with tag "1"; singleAds "on" uses nativeAdId1,
        // otherwise the first banner ID.
        if (AdManager.singleAds.equalsIgnoreCase("on")) {
            ViewGroup banner = findViewById(R.id.dwp_de_startActAdLayout);
            AdManager.getInstance(this).showNativeWithPlaceholder(banner, AdManager.nativeAdId1, "1");
        } else {
            ViewGroup banner = findViewById(R.id.dwp_de_startActAdLayout);
            AdManager.getInstance(this).showNativeWithPlaceholder(banner, AdManager.bannerAdIds[defaultIndex], "1");
        }

        // Creates the root folder and then the image folder when missing; without mounted storage
        // only a toast is shown.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File imgDir = new File(AppPaths.rootPath);
            if (!imgDir.exists()) {
                imgDir.mkdir();
            }
            File folder = new File(AppPaths.imagePath);
            if (!folder.exists()) {
                folder.mkdir();
            }
        } else {
            Toast.makeText(this, "ad_no SD Card", Toast.LENGTH_LONG).show();
        }

        adButton = findViewById(R.id.dwp_de_adbutton);
        rateButton = findViewById(R.id.dwp_de_rate);
        shareButton = findViewById(R.id.dwp_de_share);
        webButton = findViewById(R.id.dwp_de_web);
        backButton = findViewById(R.id.dwp_de_back);

        adButton.setOnClickListener(new AdClickListener(Ad_StartActivity.this));
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = null;
                try {
                    // Decodes a resource by numeric ID and writes it as PNG to image.png in the
                    // external cache. Exceptions in this step are swallowed, so file can remain
                    // null.
                    Bitmap launcherIcon = BitmapFactory.decodeResource(getResources(), 2131623936);
                    file = new File(getExternalCacheDir() + "/image.png");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        launcherIcon.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }
                } catch (Exception e) {
                }

                try {
                    // The send intent is limited to one package, with the store link as text and
                    // the cached image as a FileProvider URI under the packageName + ".provider"
                    // authority. Any exception here, such as the package not being installed or
                    // file being null, shows the toast.
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("image/*");
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

                    Uri uri = FileProvider.getUriForFile(Ad_StartActivity.this, getPackageName() + ".provider", file);
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(whatsappIntent);
                } catch (Exception e) {
                    Toast.makeText(Ad_StartActivity.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        webButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web screen opens only when the device is connected and privacyPolicyLink is set. Both
                // failure cases show the same toast.
                final NetworkInfo connectedNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (connectedNetwork != null && connectedNetwork.isConnected()) {
                    AdManager.getInstance(Ad_StartActivity.this);
                    if (AdManager.privacyPolicyLink != null) {
                        startActivity(new Intent(Ad_StartActivity.this, Ad_WebActivity.class));
                        return;
                    }
                }
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for this package through the market scheme; with no app to
                // handle it, ActivityNotFoundException shows the toast.
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + Ad_StartActivity.this.getPackageName()));
                try {
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Ad_StartActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to the overridden back handler, so this button opens the same exit sheet.
                onBackPressed();
            }
        });
    }

}
