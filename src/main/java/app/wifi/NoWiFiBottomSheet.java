package app.wifi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import app.databinding.DismissClickListener;

/**
 * Yes/no dialog that cannot be cancelled. The hosting context must implement ChoiceListener.
 */
public final class NoWiFiBottomSheet extends com.google.android.material.bottomsheet.c_2 {
    public DismissClickListener binding;
    public ChoiceListener listener;

    @Override
    public final void N(Context context) {
        super.N(context);
        ChoiceListener choiceListener = null;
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
    public final void O(Bundle bundle) {
        super.O(bundle);
        this.d0 = false;
        Dialog dialog = this.i0;
        if (dialog != null) {
            // Made non-cancelable both here and in l0, so back presses and outside taps never
            // close it.
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void Z() {
        super.Z();
        Dialog dialog = this.i0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.9f);
                // -2 is WRAP_CONTENT, so the window takes the size of the layout. The 0.9 dim
                // darkens what lies behind it.
                window.setLayout(-2, -2);
            }
        }
    }

    public interface ChoiceListener {
        /**
         * answer is "YES" or "NO", coming from the two button listeners.
         */
        void onChoice(String answer);
    }

    @Override
    public final Dialog l0() {
        AlertDialog.Builder builder = new AlertDialog.Builder(f0());

        DismissClickListener inflated = DismissClickListener.a(LayoutInflater.from(e0()));
        this.binding = inflated;
        builder.setView(inflated.a);

        this.binding.d.setText(2131820863);
        this.binding.c.setOnClickListener(new ConfirmClickListener(this));
        this.binding.b.setOnClickListener(new CancelClickListener(this));

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }
}
