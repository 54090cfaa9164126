/*
 * Restyles WifiListAdapter's connect button as the password text changes. After each edit the text
 * is trimmed, and the button gets one background and text colour at 8 or more characters and
 * another below that.
 */
package app.wifi.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import kotlin.text.StringsKt;

public final class ConnectPasswordWatcher implements TextWatcher {
    public final WifiListAdapter owner;
    public final Button button;

    public ConnectPasswordWatcher(WifiListAdapter adapter, Button button) {
        this.owner = adapter;
        this.button = button;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String input = null;
        // A null Editable leaves input null, which falls into the short-password branch.
        if (editable != null && (input = editable.toString()) != null) {
            input = StringsKt.trim(input).toString();
        }
        WifiListAdapter adapter = owner;
        Button btnConnect = button;
        Context context;
        int colorRes;
        // The connect button is enabled once the password has at least 8 characters
        if (input != null && input.length() >= 8) {
            btnConnect.setBackgroundResource(2131165371);
            context = adapter.context;
            colorRes = 2131034945;
        } else {
            btnConnect.setBackgroundResource(2131165690);
            context = adapter.context;
            colorRes = 2131034949;
        }
        // The colour is resolved through the adapter's context, whichever branch set colorRes.
        btnConnect.setTextColor(context.getColor(colorRes));
    }

    /**
     * Only afterTextChanged does anything. This callback and onTextChanged are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
