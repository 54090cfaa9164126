package app.listeners;

import android.widget.CompoundButton;

import daily.detail.wificonnectionanywhere.MyApplication;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both states run the same checks. The only effect is a NullPointerException when
 * MyApplication.instance is null.
 */
public final class UppercaseSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String tag = MyApplication.selectedBssid;
            Intrinsics.checkNotNull(MyApplication.instance);
            return;
        }
        String tag = MyApplication.selectedBssid;
        Intrinsics.checkNotNull(MyApplication.instance);
    }
}
