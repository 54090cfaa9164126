/*
 * Handles a confirmed removal of one device row: it dismisses the dialog, deletes the holder's
 * current entry from the DeviceAdapter's list, notifies the RecyclerView of the removal and the
 * shifted rows, and, when the context is a ConnectedDevicesActivity, rewrites the count label with
 * the new list size.
 */
package app.wifi.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import devices.ConnectedDevicesBinding;

import daily.detail.wificonnectionanywhere.activity.ConnectedDevicesActivity;

import java.util.ArrayList;

public final class RemoveDeviceListener implements View.OnClickListener {
    public final DeviceAdapter adapter;
    public final AlertDialog dialog;
    public final DeviceAdapter.DeviceViewHolder holder;
    public final Context context;

    public RemoveDeviceListener(DeviceAdapter deviceAdapter, AlertDialog alertDialog, DeviceAdapter.DeviceViewHolder deviceViewHolder, Context context) {
        this.adapter = deviceAdapter;
        this.dialog = alertDialog;
        this.holder = deviceViewHolder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        DeviceAdapter deviceAdapter = adapter;
        AlertDialog alertDialog = dialog;
        // The dialog is closed before anything that can throw, so it goes away even when the
        // removal below fails.
        alertDialog.dismiss();
        try {
            // The position is read at click time, so it reflects earlier removals; a holder that
            // is no longer bound yields -1, which makes remove throw.
            int pos = holder.getAdapterPosition();

            ArrayList deviceList = deviceAdapter.deviceList;

            deviceList.remove(pos);
            deviceAdapter.notifyItemRemoved(pos);
            // The range starts at the removed index, so rows after it rebind with their new
            // positions; removing index 2 from five items leaves four.
            deviceAdapter.notifyItemRangeChanged(pos, deviceList.size());
            Context cont2 = context;
            if (cont2 instanceof ConnectedDevicesActivity) {
                ConnectedDevicesActivity activity = (ConnectedDevicesActivity) cont2;
                int count = deviceList.size();
                ConnectedDevicesBinding binding = activity.binding;
                // An unset binding raises Kotlin's uninitialized-property exception, which the
                // catch below handles like any other failure.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.tvDevicesCount).setText(count + " " + activity.getString(2131820647));
            }
        } catch (Exception e2) {
            // Any exception ends the click silently; list changes and notifications made before
            // the failure stay in effect.
            return;
        }
    }
}
