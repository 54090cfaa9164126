/*
 * Seek bar listener that keeps the password length in step with the slider. Each progress change,
 * whether it comes from the user or from code, is stored on the activity and shown in the length
 * label.
 */
package app.listeners;

import android.widget.SeekBar;

import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;
import v4.GenPasswordBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordLengthListener implements SeekBar.OnSeekBarChangeListener {

    public final GenPasswordActivity activity;

    public PasswordLengthListener(GenPasswordActivity genPasswordActivity) {
        activity = genPasswordActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        GenPasswordActivity genPasswordActivity = activity;
        // Stored before the binding check, so the length is updated even if the label update then
        // throws.
        genPasswordActivity.passwordLength = progress;
        GenPasswordBinding genPasswordBinding = genPasswordActivity.binding;
        // binding is set up by the activity; while it is still null, reading it throws the
        // uninitialized property error.
        if (genPasswordBinding != null) {
            genPasswordBinding.lengthText.setText(String.valueOf(progress));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
