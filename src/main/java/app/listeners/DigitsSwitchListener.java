/*
 * Reacts to a compound button's checked-state changes through the Android listener callback and
 * keeps no fields of its own; the only shared state it touches is the static selectedBssid on
 * MyApplication.
 */
package app.listeners;

import android.widget.CompoundButton;

import daily.detail.wificonnectionanywhere.MyApplication;

/**
 * Switch toggle handler; both states only read MyApplication.selectedBssid.
 */
public final class DigitsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String str = MyApplication.selectedBssid;
        } else {
            String str2 = MyApplication.selectedBssid;
        }
    }
}
