/*
 * Lists scanned Wi-Fi networks for the map screen, one row per WifiNetwork with its SSID, a lock
 * or open icon, a connect text and a divider. Tapping connect goes to MapNetworkClickListener,
 * which either asks for a password or calls showInfoDialog directly. MapPasswordSubmitListener
 * also ends in showInfoDialog once a password passes its length check. showInfoDialog is static
 * and uses the adapter only for its context. Its settings button opens the system Wi-Fi settings
 * through WifiSettingsClickListener.
 */
package app.wifi.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import daily.detail.wificonnectionanywhere.R;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import model.WifiNetwork;

public final class MapWifiListAdapter extends RecyclerView.Adapter {
    /**
     * Every helper listener uses this context to inflate dialogs, load colours and drawables, and
     * start the settings activity.
     */
    public final Context context;
    public final List<WifiNetwork> networks;

    /**
     * The list is stored as given, not copied, so later changes to it show up only after a notify
     * call.
     */
    public MapWifiListAdapter(Context context, ArrayList networks) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(networks, "wifiList");
        this.context = context;
        this.networks = networks;
    }

    /**
     * Builds a fresh warning dialog on each call and keeps no reference to it. Its listeners
     * receive the dialog directly so they can close it.
     */
    public static void showInfoDialog(MapWifiListAdapter adapter) {
        Context ctx = adapter.context;
        View dialogView = LayoutInflater.from(ctx).inflate(2131493005, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");
        AlertDialog dialog = new AlertDialog.Builder(ctx).create();
        dialog.setView(dialogView);
        TextView title = (TextView) dialogView.findViewById(R.id.tvWarningTitle);
        title.setText(ctx.getString(2131820731));
        TextView body = (TextView) dialogView.findViewById(R.id.tvWarningBody);
        body.setText(ctx.getString(2131820652));
        Button btnSettings = (Button) dialogView.findViewById(R.id.btnOpenSetting);
        // WifiSettingsClickListener dismisses this dialog after starting the settings screen.
        btnSettings.setOnClickListener(new WifiSettingsClickListener(adapter, dialog));
        dialog.show();
        Button btnCancel = (Button) dialogView.findViewById(2131296404);
        btnCancel.setOnClickListener(new MapInfoDialogCancelListener(dialog));
        dialog.show();
    }

    @Override
    public final int getItemCount() {
        return networks.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MapWifiListAdapter.WifiViewHolder holder2 = (WifiViewHolder) holder;
        List<WifiNetwork> list = networks;
        WifiNetwork network = list.get(position);
        TextView ssidText = holder2.ssidText;
        ssidText.setText(network.ssid);
        // Matching is a case-sensitive substring test. "WPA2-PSK" matches "WPA", while a lowercase
        // "wpa2" matches none of the four and gets the open icon.
        String security = network.security;
        // Keep these four types in step with MapNetworkClickListener, so a locked icon always means
        // a password is asked.
        boolean isLocked = StringsKt.contains(security, "WEP", false) ||
                StringsKt.contains(security, "WPA", false) ||
                StringsKt.contains(security, "WPA2", false) ||
                StringsKt.contains(security, "WPA3", false);
        View icon = holder2.securityIcon;
        // Locked networks get one icon drawable and open networks get another.
        int iconRes = isLocked ? 2131165476 : 2131165711;
        icon.setBackgroundResource(iconRes);
        // A listener is created on each bind so that it captures the network at this position.
        MapNetworkClickListener clickListener = new MapNetworkClickListener(this, network);
        holder2.connectButton.setOnClickListener(clickListener);
        View divider = holder2.divider;
        // Example: with 3 networks lastIndex is 2, so rows 0 and 1 show the divider and row 2
        // hides it, since 8 is View.GONE. If an item is appended later, the old last row keeps its
        // hidden divider until it is rebound.
        int lastIndex = list.size() - 1;
        boolean isLast = position == lastIndex;
        // The divider is hidden under the last item
        int visibility = isLast ? 8 : 0;
        divider.setVisibility(visibility);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated against the parent to get layout params but is not attached, because
        // the RecyclerView adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492992, parent, false);
        Intrinsics.checkNotNull(view);
        return new MapWifiListAdapter.WifiViewHolder(view);
    }

    /**
     * Caches the row views. connectButton is a TextView that serves as the connect control.
     */
    public static final class WifiViewHolder extends RecyclerView.ViewHolder {
        public final TextView ssidText;
        public final TextView connectButton;
        public final View divider;
        public final View securityIcon;

        public WifiViewHolder(View itemView) {
            super(itemView);
            View textView = itemView.findViewById(R.id.tvWifiSSIDName);
            Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
            this.ssidText = (TextView) textView;
            View connectTextView = itemView.findViewById(R.id.tvConnect);
            Intrinsics.checkNotNullExpressionValue(connectTextView, "findViewById(...)");
            this.connectButton = (TextView) connectTextView;
            View dividerView = itemView.findViewById(R.id.bottomView);
            Intrinsics.checkNotNullExpressionValue(dividerView, "findViewById(...)");
            this.divider = dividerView;
            View securityIconView = itemView.findViewById(R.id.ivWifiSecurityIcon);
            Intrinsics.checkNotNullExpressionValue(securityIconView, "findViewById(...)");
            this.securityIcon = securityIconView;
        }
    }
}
