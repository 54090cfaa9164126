/*
 * Handles the generate button on GenQRActivity. After the application instance check and the click
 * count, it switches the activity to mode 1 and asks it to build the share link.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.activity.GenQRActivity;

public final class GenerateQrClickListener implements View.OnClickListener {
    public final GenQRActivity activity;

    public GenerateQrClickListener(GenQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        // This throws a NullPointerException when MyApplication.instance is null, so nothing below
        // it runs then.
        Objects.requireNonNull(MyApplication.instance);
        MyApplication.registerClick();
        // Mode is assigned before generateShareLink is called, so that call already sees mode 1.
        activity.mode = 1;
        activity.generateShareLink();
    }
}
