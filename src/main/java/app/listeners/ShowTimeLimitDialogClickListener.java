/*
 * Builds and shows the hotspot time limit dialog on each click. It inflates a layout, puts it in a
 * themed AlertDialog, and wires two of its views. One view dismisses the dialog; the other hands
 * the activity, the inflated view and the dialog to HotspotLimitConfirmListener. A new dialog is
 * built on every click.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import daily.detail.wificonnectionanywhere.activity.HotspotTimeLimitActivity;

public final class ShowTimeLimitDialogClickListener implements android.view.View.OnClickListener {
    public final HotspotTimeLimitActivity activity;

    public ShowTimeLimitDialogClickListener(HotspotTimeLimitActivity hotspotTimeLimitActivity) {
        this.activity = hotspotTimeLimitActivity;
    }
    @Override
    public void onClick(View v) {
        HotspotTimeLimitActivity hotspotTimeLimitActivity = activity;

        // The layout is inflated with a null parent, because setView attaches it to the dialog
        // afterwards.
        View dialogView = LayoutInflater.from(hotspotTimeLimitActivity)
                .inflate(2131492974, null);

        AlertDialog dialog = new AlertDialog.Builder
                (hotspotTimeLimitActivity, 2131886374)
                .create();
        dialog.setView(dialogView);

        View findViewById = dialogView.findViewById(2131296645);
        findViewById.setOnClickListener(new DialogDismissListener(dialog));

        View findViewById2 = dialogView.findViewById(2131296425);
        // The confirm listener receives the inflated view, so it can reach the views inside the
        // dialog's layout.
        findViewById2.setOnClickListener(new HotspotLimitConfirmListener(hotspotTimeLimitActivity, dialogView, dialog));

        // show is called last, so both click handlers are attached before the dialog appears.
        dialog.show();
    }
}
