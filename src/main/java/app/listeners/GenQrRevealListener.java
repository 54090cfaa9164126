/*
 * Click listener holding a GenQRActivity whose binding it reads again on each click, so it works
 * only after that binding has been assigned.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.GenQRActivity;
import databinding.GenQRBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has the same effect as GenQrShowListener: reveals passwordLabel and passwordRow, and throws
 * if binding is unset.
 */
public final class GenQrRevealListener implements View.OnClickListener {
    public final GenQRActivity activity;

    public GenQrRevealListener(GenQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GenQRActivity activity = this.activity;
        GenQRBinding currentBinding = activity.binding;
        if (currentBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached and nothing is made visible.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.passwordLabel.setVisibility(View.VISIBLE);
        GenQRBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.passwordRow.setVisibility(View.VISIBLE);
    }
}
