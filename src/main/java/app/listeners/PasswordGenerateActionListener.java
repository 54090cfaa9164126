/*
 * Button handler on the password generator screen. It writes mode 1 into the activity's mode
 * field, checks the application instance, then calls proceedWithMode, which acts on that stored
 * mode.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;

/**
 * Selects password mode 1 and continues.
 */
public final class PasswordGenerateActionListener implements View.OnClickListener {
    /**
     * The activity whose mode field is written and whose proceedWithMode is called on each click.
     */
    public final GenPasswordActivity activity;
    public PasswordGenerateActionListener(GenPasswordActivity genPasswordActivity) {
        this.activity = genPasswordActivity;
    }
    @Override
    public void onClick(View v) {
        GenPasswordActivity genPasswordActivity = activity;

        // Stored before proceedWithMode so that call sees mode 1.
        genPasswordActivity.mode = 1;

        MyApplication.requireInstance();

        genPasswordActivity.proceedWithMode();
    }

}
