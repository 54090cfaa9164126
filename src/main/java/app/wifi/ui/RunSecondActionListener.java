/*
 * Each click reads onSecondAction from the held adapter at that moment and invokes it, so the
 * listener keeps no copy of the action.
 */
package app.wifi.ui;

import android.view.View;

/**
 * Runs the adapter's onSecondAction; RunFirstActionListener runs onFirstAction.
 */
public final class RunSecondActionListener implements View.OnClickListener {
    public final WifiListAdapter adapter;

    public RunSecondActionListener(WifiListAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View v) {
        this.adapter.onSecondAction.invoke();
    }
}
