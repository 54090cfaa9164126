/*
 * When its countdown ends, closes the manager's dialog and shows the manager's interstitial in the
 * given context, which must be an Activity for the cast to succeed.
 */
package sdk.daily.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

public final class AutoCloseTimer extends CountDownTimer {
    public final AdManager manager;
    public final Context context;
    public AutoCloseTimer(AdManager manager, long intervalMs, Context context) {
        super(intervalMs, 10L);
        this.manager = manager;
        this.context = context;
    }
    @Override
    public void onFinish() {
        manager.dialog.dismiss();
        manager.interstitialAd.show((Activity) context);
    }
    @Override
    public void onTick(long millisUntilFinished) {
    }
}
