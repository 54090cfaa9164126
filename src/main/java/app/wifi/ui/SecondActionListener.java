package app.wifi.ui;

import android.view.View;

/**
 * Runs the adapter's onFirstAction; FirstActionListener runs onSecondAction.
 */
public final class SecondActionListener implements View.OnClickListener {
    public final WifiListAdapter adapter;

    public SecondActionListener(WifiListAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View v) {
        this.adapter.onFirstAction.invoke();
    }
}
