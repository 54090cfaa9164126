package tasks;

import android.app.Activity;
import android.app.Dialog;

import sdk.daily.ads.ADS_SplashActivity;

/**
 * Posted by the splash 1 s after it starts: once the device is online, the offline spinner
 * dialog shown at start goes away. A failed config request removes it (ConfigErrorListener) and keeps
 * the dialog for its own offline flow.
 */
public final class DelayedDismiss implements Runnable {
    public final Activity activity;
    public final Dialog dialog;

    public DelayedDismiss(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (((ADS_SplashActivity) activity).isNetworkAvailable() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
