package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.BarcodeScanningActivity;
import kotlin.jvm.internal.Intrinsics;
import v4.BarcodeScannerBinding;

/**
 * Toggles the torch and swaps the console background to match.
 */
public final class TorchToggleClickListener implements View.OnClickListener {
    public final BarcodeScanningActivity activity;

    public TorchToggleClickListener(BarcodeScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BarcodeScanningActivity activity = this.activity;
        BarcodeScannerBinding viewBinding = activity.binding;
        if (viewBinding != null) {
            View view = viewBinding.ivFlash;
            // ivFlash's activated flag is flipped first. The background choice further down reads
            // this flag, not the scanner.
            view.setActivated(!view.isActivated());
            com.budiyev.android.codescanner.CodeScanner activeScanner = activity.codeScanner;
            if (activeScanner != null) {
                // Sets the opposite of the current flash state, so each click reverses it.
                activeScanner.setFlashEnabled(!activeScanner.isFlashEnabled());
                BarcodeScannerBinding viewBinding2 = activity.binding;
                if (viewBinding2 != null) {
                    View view2 = viewBinding2.ivFlash;
                    BarcodeScannerBinding viewBinding3 = activity.binding;
                    if (viewBinding3 != null) {
                        View flashIcon = viewBinding3.ivFlash;
                        // The activated state selects between two background resources: the first
                        // when the icon is activated, the second when it is not.
                        if (view2.isActivated()) {
                            flashIcon.setBackgroundResource(2131165371);
                            return;
                        } else {
                            flashIcon.setBackgroundResource(2131165690);
                            return;
                        }
                    }
                    // Each missing binding or scanner throws, naming the property that was not
                    // assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
