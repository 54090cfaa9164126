/*
 * Click handler that sets revealState to "yes" on the DetailItem in the shared password model list
 * at the adapter's retryCount index, then closes the dialog and refreshes the adapter.
 */
package app.wifi.ui;

import android.app.Dialog;
import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;

import model.DetailItem;

public final class ConfirmSelectionListener implements View.OnClickListener {
    public final DetailAdapter parent;
    public final Dialog dialog;

    public ConfirmSelectionListener(DetailAdapter detailAdapter, Dialog dialog) {
        this.parent = detailAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DetailAdapter detailAdapter = parent;
        int selectedIndex = detailAdapter.retryCount;

        // An index outside the list only prints a message and changes no item, but the dialog is
        // still dismissed and the adapter refreshed.
        if (selectedIndex < 0
                || selectedIndex >= MyApplication.AppState.getPasswordModels().size()) {
            System.out.println("Index out of bounds");
        } else {
            ((DetailItem) MyApplication.AppState.getPasswordModels().get(selectedIndex)).revealState = "yes";
        }

        dialog.dismiss();
        detailAdapter.refresh();
    }
}
