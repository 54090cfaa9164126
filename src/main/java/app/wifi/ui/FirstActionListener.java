package app.wifi.ui;

import android.view.View;

/**
 * Runs the adapter's onSecondAction; SecondActionListener runs onFirstAction.
 */
public final class FirstActionListener implements View.OnClickListener {
    public final WifiListAdapter adapter;

    public FirstActionListener(WifiListAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View v) {
        this.adapter.onSecondAction.invoke();
    }
}
