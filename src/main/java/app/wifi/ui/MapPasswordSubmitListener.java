/*
 * Checks the password typed into the map flow's password dialog when connect is pressed. The text
 * is trimmed, and a toast is shown if it is shorter than 8 or longer than 32 characters. Otherwise
 * the map adapter's info dialog opens and the password dialog closes. The password itself is not
 * passed on.
 */
package app.wifi.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import kotlin.text.StringsKt;

public final class MapPasswordSubmitListener implements View.OnClickListener {
    public final MapWifiListAdapter owner;
    public final EditText passwordField;
    public final AlertDialog dialog;

    public MapPasswordSubmitListener(MapWifiListAdapter adapter, EditText editText, AlertDialog dialog) {
        this.owner = adapter;
        this.passwordField = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String raw = passwordField.getText().toString();
        // Both limits apply to the trimmed text, so surrounding spaces neither help reach 8 nor
        // count toward 32.
        String trimmed = StringsKt.trim(raw).toString();
        MapWifiListAdapter adapter = owner;
        // Passwords must be between 8 and 32 characters long
        if (trimmed.length() < 8) {
            Context ctx = adapter.context;
            Toast.makeText(ctx, ctx.getString(2131820843), 0).show();
        } else if (trimmed.length() > 0x20) {
            Context ctx = adapter.context;
            Toast.makeText(ctx, ctx.getString(2131820842), 0).show();
        } else {
            // The password dialog was made non-cancelable, so apart from its cancel text, this
            // dismiss is its only way to close.
            MapWifiListAdapter.showInfoDialog(adapter);
            dialog.dismiss();
        }
    }
}
