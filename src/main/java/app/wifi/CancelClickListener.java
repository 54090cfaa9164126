/*
 * Handles the no button of NoWiFiBottomSheet. If a ChoiceListener is set, it receives "NO"; then
 * the sheet's dialog is dismissed if onCreateDialog has already stored one in sheetDialog.
 */
package app.wifi;

import android.app.Dialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final NoWiFiBottomSheet sheet;

    public CancelClickListener(NoWiFiBottomSheet noWiFiBottomSheet) {
        this.sheet = noWiFiBottomSheet;
    }

    @Override
    public void onClick(View view) {
        NoWiFiBottomSheet sheet = this.sheet;
        NoWiFiBottomSheet.ChoiceListener listener = sheet.listener;
        if (listener != null) {
            listener.onChoice("NO");
        }
        Dialog dialog = sheet.sheetDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
