/*
 * Binds a list of WifiNetwork entries to RecyclerView rows and opens per-network dialogs. Each
 * bind shows the SSID, chooses which of the icon and two action views appear from the
 * "ui_wifi_list" preference, picks a background from whether the capabilities name WEP or WPA, and
 * wires click listeners that receive this adapter. The secured field is shared with
 * WifiItemClickListener, which overwrites it for each dialog. PasswordSaveListener calls
 * showHelpDialog after a password of valid length.
 */
package app.wifi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ConstantValueSupplier;

import model.WifiNetwork;

import common.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public final class WifiListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<WifiNetwork> wifiList;
    /**
     * Starts true and is rewritten by WifiItemClickListener whenever a network dialog opens;
     * binding never reads it and computes its own flag for each row.
     */
    public boolean secured;

    /**
     * Stored for the action listeners created during binding; the adapter itself never invokes
     * either callback.
     */
    public final Function0<Unit> onFirstAction;
    public final Function0<Unit> onSecondAction;

    public WifiListAdapter(
            Context context,
            ArrayList wifiList,
            Function0<Unit> onFirstAction,
            ConstantValueSupplier onSecondAction
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The caller's list is kept by reference, so changes made to it show up on the next count
        // or bind.
        Intrinsics.checkNotNullParameter(wifiList, "wifiList");
        this.context = context;
        this.wifiList = wifiList;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        secured = true;
    }

    /**
     * Looks up its six child views once at creation; a missing ID fails immediately through the
     * Kotlin not-null check instead of on a later bind.
     */
    public static final class WifiViewHolder extends RecyclerView.ViewHolder {
        public final View background;
        public final TextView ssidView;
        public final ImageView iconView;
        public final View divider;
        public final ViewGroup firstActionView;
        public final ViewGroup secondActionView;

        public WifiViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(2131297210);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.ssidView = (TextView) findViewById;
            View findViewById2 = view.findViewById(2131296663);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.iconView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(2131297246);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.divider = findViewById3;
            View findViewById4 = view.findViewById(2131296761);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            this.background = findViewById4;
            View findViewById5 = view.findViewById(2131296951);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
            this.secondActionView = (ViewGroup) findViewById5;
            View findViewById6 = view.findViewById(2131296961);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
            this.firstActionView = (ViewGroup) findViewById6;
        }
    }

    @Override
    public final int getItemCount() {
        return this.wifiList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WifiViewHolder wifiViewHolder = (WifiViewHolder) viewHolder;
        List<WifiNetwork> list = this.wifiList;
        WifiNetwork wifiNetwork = list.get(i);

        TextView textView = wifiViewHolder.ssidView;
        String str = wifiNetwork.ssid;
        textView.setText(str);

        // z means secured; it starts true and is cleared below only when none of the security
        // keywords appear.
        boolean z = true;

        // "0" is both the preference default and the first style, so an unset preference gives the
        // icon layout.
        String str2 = "0";
        SettingsStore settingsStore = null;
        // A new SettingsStore is built for each comparison, so one bind can read the preference up
        // to three times.
        try {
            settingsStore = new SettingsStore(context);
        } catch (Exception e) {
            // settings unavailable: no list style matches
        }
        // When the value matches none of "0", "1" or "2", visibility is left untouched, so a
        // recycled holder keeps whatever its last bind set.
        if (Intrinsics.areEqual(settingsStore != null ? settingsStore.preferences.getString("ui_wifi_list", str2) : null, str2)) {
            // Style "0": both action views GONE (8) and the icon VISIBLE (0).
            wifiViewHolder.firstActionView.setVisibility(8);
            wifiViewHolder.secondActionView.setVisibility(8);
            // icon
            wifiViewHolder.iconView.setVisibility(0);
        } else {
            SettingsStore settingsStore2 = null;
            try {
                settingsStore2 = new SettingsStore(context);
            } catch (Exception e) {
                // settings unavailable: no list style matches
            }
            if (Intrinsics.areEqual(settingsStore2 != null ? settingsStore2.preferences.getString("ui_wifi_list", str2) : null, "1")) {
                // Style "1" shows only the first action view.
                wifiViewHolder.firstActionView.setVisibility(0);
                wifiViewHolder.secondActionView.setVisibility(8);
                // icon
                wifiViewHolder.iconView.setVisibility(8);
            } else {
                Context context2 = context;
                SettingsStore settingsStore3 = null;
                try {
                    settingsStore3 = new SettingsStore(context2);
                } catch (Exception e) {
                    // settings unavailable: no list style matches
                }
                if (Intrinsics.areEqual(settingsStore3 != null ? settingsStore3.preferences.getString("ui_wifi_list", str2) : null, "2")) {
                    // Style "2" shows only the second action view.
                    wifiViewHolder.firstActionView.setVisibility(8);
                    wifiViewHolder.secondActionView.setVisibility(0);
                    // icon
                    wifiViewHolder.iconView.setVisibility(8);
                }
            }
        }

        String str3 = wifiNetwork.capabilities;
        // Same case-sensitive keyword test as the dialog, so "[WPA2-PSK]" keeps z true and "[ESS]"
        // clears it.
        if (!StringsKt.contains(str3, "WEP", false) && !StringsKt.contains(str3, "WPA", false) && !StringsKt.contains(str3, "WPA2", false)
                && !StringsKt.contains(str3, "WPA3", false)) {
            z = false;
        }
        // The row background is one of two drawables chosen by z.
        wifiViewHolder.background.setBackgroundResource(z ? 2131165476 : 2131165711);

        // icon
        ImageView imageView = wifiViewHolder.iconView;
        // Listeners are replaced on every bind, so a recycled holder always acts on the network it
        // currently shows.
        imageView.setOnClickListener(new WifiItemClickListener(this, wifiNetwork));

        ViewGroup secondActionView = wifiViewHolder.secondActionView;
        // This view runs onFirstAction (via RunFirstActionListener), and the first action view runs
        // onSecondAction.
        secondActionView.setOnClickListener(new RunFirstActionListener(this));

        ViewGroup viewGroup = wifiViewHolder.firstActionView;
        viewGroup.setOnClickListener(new RunSecondActionListener(this));

        // Only the last row hides its divider; with a single item, index 0 equals 0, so no divider
        // shows.
        int itemCount = list.size() - 1;
        View view = wifiViewHolder.divider;
        if (i == itemCount) {
            view.setVisibility(8);
        } else {
            view.setVisibility(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        // attachToRoot false gives the row the parent's layout params while leaving RecyclerView
        // to attach it.
        View inflate = LayoutInflater.from(context).inflate(2131492991, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new WifiViewHolder(inflate);
    }

    /**
     * Opens a second dialog with two texts taken from string resources and two buttons: one opens
     * the system Wi-Fi settings screen and then dismisses, and the other is handed to
     * HelpDialogCancelListener.
     */
    public final void showHelpDialog() {
        Context c = this.context;
        LayoutInflater layoutInflater = LayoutInflater.from(c);
        View inflate = layoutInflater.inflate(2131493005, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        AlertDialog dialog = new AlertDialog.Builder(c, 2131886374).create();
        dialog.setView(inflate);
        TextView titleWifi = inflate.findViewById(2131297204);
        titleWifi.setText(c.getString(2131820731));

        TextView titleEnter = inflate.findViewById(2131297158);
        titleEnter.setText(c.getString(2131820652));

        Button btnOpenSettings = inflate.findViewById(2131296420);
        // The anonymous listener reads the adapter's context field and the local dialog variable,
        // which is effectively final.
        btnOpenSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the platform's Wi-Fi settings action with no extras, started from the
                // adapter's context.
                context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                dialog.dismiss();
            }
        });
        dialog.show();

        // This button is wired after the first show call; listeners set on a showing dialog's
        // views still take effect.
        Button btn = inflate.findViewById(2131296404);
        btn.setOnClickListener(new HelpDialogCancelListener(dialog));
        dialog.show();
    }
}
