/*
 * Click listener that makes the password label and password row of the GenQRActivity binding
 * visible; it never hides them, so repeated clicks change nothing further.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.GenQRActivity;
import databinding.GenQRBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reveals passwordLabel and then passwordRow. Throws if the activity's binding is still
 * unset.
 */
public final class GenQrShowListener implements View.OnClickListener {
    public final GenQRActivity activity;

    public GenQrShowListener(GenQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GenQRActivity activity = this.activity;
        GenQRBinding currentBinding = activity.binding;
        if (currentBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached and neither view changes.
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
