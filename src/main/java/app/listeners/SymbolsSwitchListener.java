/*
 * Switch change handler whose two branches do the same thing, so the new checked state does not
 * alter what runs. Nothing is written to the switch or to the application.
 */
package app.listeners;

import android.widget.CompoundButton;

import daily.detail.wificonnectionanywhere.MyApplication;

/**
 * Switch toggle handler; both states only read MyApplication.selectedBssid.
 */
public final class SymbolsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String tempTag2 = MyApplication.selectedBssid;
        } else {
            String tempTag2 = MyApplication.selectedBssid;
        }
    }
}
