/*
 * Handles the accept button on the terms screen: when the terms box is ticked it stores the
 * privacy flag and starts an interstitial through AdManager, and NavigateAfterAdCallback moves on
 * afterwards; otherwise it only shows a toast.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import sdk.daily.ads.AdManager;

final class AcceptClickListener implements View.OnClickListener {
    final Ad_TermandConditionActivity activity;
    final SharedPreferences.Editor editor;

    AcceptClickListener(Ad_TermandConditionActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (activity.termsCheckBox.isChecked()) {
            // The flag is saved before the ad runs, so it stays set even if the callback never
            // fires.
            editor.putBoolean("privacy", true).apply();

            AdManager.getInstance(activity).showInterstitialEvery(activity, new NavigateAfterAdCallback(this), AdManager.mainClickCntSwAd);
        } else {
            Toast.makeText(activity, "Please accept terms and condition ", Toast.LENGTH_SHORT).show();
        }
    }
}
