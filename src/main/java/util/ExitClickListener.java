package util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Exit button of the start screen's exit sheet: closes the sheet and every screen of the app. */
public final class ExitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ExitClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
