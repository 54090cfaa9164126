package app.wifi.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import kotlin.text.StringsKt;

/**
 * Same rule as ConnectPasswordWatcher, for MapWifiListAdapter. The button takes the ready style once
 * the trimmed text has 8 or more characters.
 */
public final class MapPasswordWatcher implements TextWatcher {
    public final MapWifiListAdapter owner;
    public final Button button;

    public MapPasswordWatcher(MapWifiListAdapter adapter, Button button) {
        this.owner = adapter;
        this.button = button;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = null;
        // A null Editable leaves text null, which falls into the short-password style.
        if (editable != null && (text = editable.toString()) != null) {
            text = StringsKt.trim(text).toString();
        }
        MapWifiListAdapter adapter = owner;
        Button button = this.button;
        Context context;
        int colorRes;
        // The connect button is enabled once the password has at least 8 characters
        if (text != null && text.length() >= 8) {
            // Length is counted on the StringSplitter.trim result, not on the raw text.
            button.setBackgroundResource(2131165371);
            context = adapter.context;
            colorRes = 2131034945;
        } else {
            button.setBackgroundResource(2131165690);
            context = adapter.context;
            colorRes = 2131034949;
        }
        button.setTextColor(context.getColor(colorRes));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
