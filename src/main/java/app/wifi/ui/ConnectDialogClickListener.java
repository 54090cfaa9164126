/*
 * Replaces a network's current dialog with a password-entry dialog for that network in
 * WifiListAdapter. onClick inflates the password layout, puts the SSID in the heading and starts
 * the connect button in its short-password style. It then wires ConnectPasswordWatcher to restyle
 * that button while the user types, PasswordVisibilityClickListener to toggle masking,
 * DismissDialogListener to the cancel text and PasswordSaveListener to the connect button. The new
 * dialog is shown before the dialog held in this listener is dismissed.
 */
package app.wifi.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import daily.detail.wificonnectionanywhere.R;
import kotlin.jvm.internal.Intrinsics;
import model.WifiNetwork;

public final class ConnectDialogClickListener implements View.OnClickListener {
    public final WifiListAdapter owner;
    public final WifiNetwork network;
    /**
     * The dialog that was open when the tap happened. It is closed once the password dialog is up.
     */
    public final AlertDialog dialog;

    public ConnectDialogClickListener(WifiListAdapter adapter, WifiNetwork network, AlertDialog dialog) {
        this.owner = adapter;
        this.network = network;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = network.ssid;
        WifiListAdapter adapter = owner;
        Context ctx = adapter.context;
        View dialogView = LayoutInflater.from(ctx).inflate(2131492973, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");
        // Built with an explicit theme resource, unlike the map flow, which uses the default
        // builder.
        AlertDialog passwordDialog = new AlertDialog.Builder(ctx, 2131886374).create();
        passwordDialog.setView(dialogView);
        EditText editText = (EditText) dialogView.findViewById(R.id.etPassword);
        ImageView ivEye = (ImageView) dialogView.findViewById(R.id.ivEye);
        Button btnConnect = (Button) dialogView.findViewById(R.id.btnConnect);
        TextView textView = (TextView) dialogView.findViewById(R.id.tvHeading);
        textView.setText(name);
        // This is the same background and colour pair as ConnectPasswordWatcher's short branch, so
        // the button looks unready until 8 trimmed characters are typed.
        btnConnect.setBackgroundResource(2131165690);
        btnConnect.setTextColor(ctx.getColor(2131034949));
        editText.addTextChangedListener(new ConnectPasswordWatcher(adapter, btnConnect));
        ivEye.setOnClickListener(new PasswordVisibilityClickListener(adapter, editText, ivEye));
        dialogView.findViewById(R.id.tvCancel).setOnClickListener(new DismissDialogListener(passwordDialog));
        // btnConnect is looked up a second time here. The watcher only changes its look, and
        // PasswordSaveListener decides what a click does.
        dialogView.findViewById(R.id.btnConnect).setOnClickListener(new PasswordSaveListener(adapter, editText, passwordDialog));
        // Showing the new dialog first and dismissing the old one after means the screen is never
        // left without a dialog between the two steps.
        passwordDialog.show();
        this.dialog.dismiss();
    }
}
