/*
 * Raises the generated password's length by one on click, and writes the new value to both the
 * seek bar and the length text.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;
import v4.GenPasswordBinding;

public final class IncreaseLengthClickListener implements View.OnClickListener {
    public final GenPasswordActivity activity;

    public IncreaseLengthClickListener(GenPasswordActivity genPasswordActivity) {
        this.activity = genPasswordActivity;
    }
    @Override
    public void onClick(View v) {
        GenPasswordActivity genPasswordActivity = activity;
        // The guard allows an increment only up to 31, so 32 is the highest length: 31 becomes 32,
        // and at 32 a click does nothing.
        if (genPasswordActivity.passwordLength <= 31) {
            genPasswordActivity.passwordLength++;
            GenPasswordBinding genPasswordBinding = genPasswordActivity.binding;

            // Both widgets are updated after the increment, so they stay equal to passwordLength.
            genPasswordBinding.lengthSeekBar.setProgress(genPasswordActivity.passwordLength);
            GenPasswordBinding genPasswordBinding2 = genPasswordActivity.binding;

            genPasswordBinding2.lengthText.setText(String.valueOf(genPasswordActivity.passwordLength));
        }
    }

}
