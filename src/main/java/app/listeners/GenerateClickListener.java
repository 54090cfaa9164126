/*
 * Click handler for the generate button. It checks that the application instance exists, then asks
 * the password screen to build a new password.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class GenerateClickListener implements View.OnClickListener {

    public final GenPasswordActivity activity;

    public GenerateClickListener(GenPasswordActivity genPasswordActivity) {
        activity = genPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        // Throws if the application singleton was never set, so no password work starts without
        // it.
        Intrinsics.checkNotNull(MyApplication.instance);

        activity.generatePassword();
    }
}
