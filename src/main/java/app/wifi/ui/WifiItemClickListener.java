/*
 * Builds a dialog for one WifiNetwork: it classifies the network as secured from its capabilities
 * string, stores that flag on the adapter, shows the SSID, makes one of two action areas visible
 * and attaches a listener to each button before showing the dialog. Each listener receives the
 * same dialog instance so it can dismiss it.
 */
package app.wifi.ui;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import model.WifiNetwork;

/**
 * Opens the network dialog. Open networks get the layout wired to HelpDialogClickListener; secured
 * ones get the layout wired to ConnectDialogClickListener.
 */
public final class WifiItemClickListener implements View.OnClickListener {
    public final WifiListAdapter adapter;
    public final WifiNetwork wifiInfo;

    public WifiItemClickListener(WifiListAdapter a, WifiNetwork b) {
        this.adapter = a;
        this.wifiInfo = b;
    }

    @Override
    public void onClick(View v) {
        WifiListAdapter adapter = this.adapter;
        Context context = adapter.context;
        LayoutInflater from = LayoutInflater.from(context);
        WifiNetwork data = this.wifiInfo;
        String str = data.capabilities;

        // Case-sensitive substring test, so "[WPA2-PSK-CCMP][ESS]" is secured while "[ESS]" is
        // open; "WPA" alone already matches WPA2 and WPA3. The flag lives on the shared adapter,
        // so it always reflects the network opened last.
        adapter.secured = StringsKt.contains(str, "WEP", false)
                || StringsKt.contains(str, "WPA", false)
                || StringsKt.contains(str, "WPA2", false)
                || StringsKt.contains(str, "WPA3", false);

        // Inflated without a parent because the AlertDialog hosts it through setView.
        View inflate = from.inflate(2131492997, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        AlertDialog dialog = new AlertDialog.Builder(context, 2131886374).create();
        dialog.setView(inflate);

        ConstraintLayout constraintLayout = inflate.findViewById(2131296482);
        ConstraintLayout constraintLayout2 = inflate.findViewById(2131296700);

        TextView textView7 = inflate.findViewById(2131297171);
        textView7.setText(data.ssid);

        boolean z = adapter.secured;
        if (!z) {
            // Visibility 0 is VISIBLE and 4 is INVISIBLE, so the hidden area still keeps its space
            // in the layout.
            constraintLayout.setVisibility(0);
            constraintLayout2.setVisibility(4);

        } else {
            constraintLayout.setVisibility(4);
            constraintLayout2.setVisibility(0);

        }

        View view = inflate.findViewById(2131296645);
        view.setOnClickListener(new CloseDialogListener(dialog));

        View helpBtn = inflate.findViewById(2131296712);
        helpBtn.setOnClickListener(new WifiInfoClickListener(adapter, data, dialog));

        // This is the same ID as constraintLayout2, so this listener sits on the secured area; the
        // ID a few lines below is constraintLayout's, the open area.
        View secondToolbarEntriesContainer = inflate.findViewById(2131296700);
        secondToolbarEntriesContainer.setOnClickListener(new ConnectDialogClickListener(adapter, data, dialog));

        View optionsView = inflate.findViewById(2131296482);
        optionsView.setOnClickListener(new HelpDialogClickListener(adapter, dialog));

        // The dialog is shown only after every listener is attached.
        dialog.show();
    }
}
