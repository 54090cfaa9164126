/*
 * Handles the yes button of NoWiFiBottomSheet. If a ChoiceListener is set, it receives "YES"; then
 * the sheet's dialog is dismissed if onCreateDialog has already stored one.
 */
package app.wifi;

import android.app.Dialog;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final NoWiFiBottomSheet sheet;

    public ConfirmClickListener(NoWiFiBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        NoWiFiBottomSheet sheet = this.sheet;
        NoWiFiBottomSheet.ChoiceListener listener = sheet.listener;
        if (listener != null) {
            listener.onChoice("YES");
        }
        Dialog dialog = sheet.sheetDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
