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
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import model.WifiNetwork;

/**
 * Secured networks get a password dialog. Every other network goes straight to the info dialog.
 */
public final class MapNetworkClickListener implements View.OnClickListener {
    public final MapWifiListAdapter owner;
    public final WifiNetwork network;

    public MapNetworkClickListener(MapWifiListAdapter adapter, WifiNetwork network) {
        this.owner = adapter;
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        String security = network.security;
        // Only the four listed types ask for a password. Any security value matching none of them
        // is treated as open. MapWifiListAdapter uses the same four types for its lock icon, so
        // change both together.
        boolean requiresPassword = StringsKt.contains(security, "WEP", false) ||
                StringsKt.contains(security, "WPA", false) ||
                StringsKt.contains(security, "WPA2", false) ||
                StringsKt.contains(security, "WPA3", false);
        MapWifiListAdapter adapter = owner;
        if (!requiresPassword) {
            MapWifiListAdapter.showInfoDialog(adapter);
        } else {
            Context ctx = adapter.context;
            View dialogView = LayoutInflater.from(ctx).inflate(2131492973, null);
            Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");
            AlertDialog dialog = new AlertDialog.Builder(ctx).create();
            dialog.setView(dialogView);
            // Unlike the dialog in ConnectDialogClickListener, this one is made non-cancelable.
            dialog.setCancelable(false);
            EditText etPassword = (EditText) dialogView.findViewById(R.id.etPassword);
            ImageView ivEye = (ImageView) dialogView.findViewById(R.id.ivEye);
            Button btnConnect = (Button) dialogView.findViewById(R.id.btnConnect);
            TextView tvHeading = (TextView) dialogView.findViewById(R.id.tvHeading);
            tvHeading.setText(network.ssid);
            // The starting style matches MapPasswordWatcher's short-password style.
            btnConnect.setBackgroundResource(2131165690);
            btnConnect.setTextColor(ctx.getColor(2131034949));
            etPassword.addTextChangedListener(new MapPasswordWatcher(adapter, btnConnect));
            ivEye.setOnClickListener(new MapPasswordVisibilityListener(adapter, etPassword, ivEye));
            View tvCancel = dialogView.findViewById(R.id.tvCancel);
            tvCancel.setOnClickListener(new DialogDismissListener(dialog));
            // This looks up the same btnConnect view again. MapPasswordSubmitListener, not the
            // watcher, decides what a click does.
            View btnConnectView = dialogView.findViewById(R.id.btnConnect);
            btnConnectView.setOnClickListener(new MapPasswordSubmitListener(adapter, etPassword, dialog));
            dialog.show();
        }
    }
}
