/*
 * Each click reads onFirstAction from the held adapter at that moment and invokes it, so the
 * listener keeps no copy of the action.
 */
package app.wifi.ui;

import android.view.View;

/**
 * Runs the adapter's onFirstAction; RunSecondActionListener runs onSecondAction.
 */
public final class RunFirstActionListener implements View.OnClickListener {
    public final WifiListAdapter adapter;

    public RunFirstActionListener(WifiListAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View v) {
        this.adapter.onFirstAction.invoke();
    }
}
