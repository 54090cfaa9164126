/*
 * Shows a non-cancelable dialog with a message and yes and no buttons, and reports the choice as
 * "YES" or "NO" to the host context through ChoiceListener. onAttach takes the listener from the
 * context. onCreateDialog builds the dialog from NoWifiSheetBinding and stores it in sheetDialog,
 * and onStart then dims the screen behind it. ConfirmClickListener and CancelClickListener read
 * listener and sheetDialog from this sheet.
 */
package app.wifi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import daily.detail.wificonnectionanywhere.R;

public final class NoWiFiBottomSheet extends BottomSheetDialogFragment {
    public NoWifiSheetBinding binding;
    /** The sheet's dialog, as onCreateDialog made it. */
    public Dialog sheetDialog;
    public ChoiceListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ChoiceListener choiceListener = null;
        // The host context must implement ChoiceListener; any other context ends in a
        // ClassCastException.
        boolean isListener = context instanceof ChoiceListener;
        if (isListener) {
            choiceListener = (ChoiceListener) context;
        }
        if (choiceListener != null) {
            this.listener = choiceListener;
            return;
        }
        throw new ClassCastException(context + " must implement NoWiFiBottomSheetListener");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(false);
        Dialog dialog = this.sheetDialog;
        if (dialog != null) {
            // Made non-cancelable both here and in onCreateDialog, so back presses and outside taps never
            // close it.
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.sheetDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.9f);
                // -2 is WRAP_CONTENT, so the window takes the size of its content, while a dim of
                // 0.9 darkens most of the screen behind it.
                window.setLayout(-2, -2);
            }
        }
    }

    public interface ChoiceListener {
        void onChoice(String answer);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain AlertDialog takes the place of the bottom sheet dialog the superclass would
        // build.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        NoWifiSheetBinding inflated = NoWifiSheetBinding.inflate(LayoutInflater.from(requireContext()));
        this.binding = inflated;
        builder.setView(inflated.root);

        this.binding.message.setText(R.string.no_wifi_sheet_message);
        this.binding.yesButton.setOnClickListener(new ConfirmClickListener(this));
        this.binding.noButton.setOnClickListener(new CancelClickListener(this));

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        this.sheetDialog = dialog;
        return dialog;
    }
}
