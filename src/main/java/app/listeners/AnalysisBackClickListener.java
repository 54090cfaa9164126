/*
 * Click handler that sends a tap on its view to the analysis screen's back hook, so the view acts
 * like the back action.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.WifiAnalysisActivity;

public final class AnalysisBackClickListener implements View.OnClickListener {

    public final WifiAnalysisActivity analysisActivity;

    public AnalysisBackClickListener(WifiAnalysisActivity wifiAnalysisActivity) {
        analysisActivity = wifiAnalysisActivity;
    }

    @Override
    public void onClick(View v) {
        analysisActivity.onBackPressedHook();
    }
}
