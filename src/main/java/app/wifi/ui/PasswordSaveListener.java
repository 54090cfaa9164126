/*
 * Checks the text in a password field shown by a WifiListAdapter dialog: the trimmed length must
 * be from 8 to 32 characters inclusive. Input outside that range shows one of two short toasts and
 * leaves the dialog open, while valid input opens the adapter's help dialog and closes this one.
 */
package app.wifi.ui;

import kotlin.text.StringsKt;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public final class PasswordSaveListener implements View.OnClickListener {
    public final EditText passwordField;
    public final AlertDialog dialog;
    public final WifiListAdapter owner;

    public PasswordSaveListener(WifiListAdapter wifiListAdapter, EditText editText, AlertDialog alertDialog) {
        this.owner = wifiListAdapter;
        this.passwordField = editText;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means surrounding spaces don't count, so "  abc12345  " has length 8 and
        // passes.
        CharSequence text = StringsKt.trim(passwordField.getText().toString()).toString();
        int length = text.length();
        WifiListAdapter owner = this.owner;
        Context context;
        if (length < 8) {
            context = owner.context;
            Toast.makeText(owner.context, context.getString(2131820843), Toast.LENGTH_SHORT).show();
            return;
        }
        // Reaching here means the length is at least 8, so 8 to 32 proceeds, while 33 characters
        // falls through to the second toast.
        if (text.length() <= 32) {
            owner.showHelpDialog();
            AlertDialog alertDialog = dialog;
            alertDialog.dismiss();
            return;
        }
        context = owner.context;
        Toast.makeText(owner.context, context.getString(2131820842), Toast.LENGTH_SHORT).show();
    }
}
