/*
 * Lowers the generated password's length by one on click, and mirrors the new value into the seek
 * bar and the length text.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;
import v4.GenPasswordBinding;

public final class DecreaseLengthClickListener implements View.OnClickListener {
    public final GenPasswordActivity activity;

    public DecreaseLengthClickListener(GenPasswordActivity genPasswordActivity) {
        this.activity = genPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        GenPasswordActivity genPasswordActivity = activity;
        // The guard allows a decrement only from 5 up, so 4 is the lowest length reachable here: 5
        // becomes 4, and at 4 a click does nothing.
        if (genPasswordActivity.passwordLength >= 5) {
            genPasswordActivity.passwordLength--;
            GenPasswordBinding genPasswordBinding = genPasswordActivity.binding;

            // The seek bar and the text are both set after the decrement, so they show the new
            // length.
            genPasswordBinding.lengthSeekBar.setProgress(genPasswordActivity.passwordLength);
            GenPasswordBinding genPasswordBinding2 = genPasswordActivity.binding;

            genPasswordBinding2.lengthText.setText(String.valueOf(genPasswordActivity.passwordLength));
        }
    }

}
