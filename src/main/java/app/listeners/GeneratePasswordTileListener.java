/*
 * Menu tile click handler for MainActivity. It checks that the application instance exists, counts
 * the click, sets selectedAction to 4 and asks the host to open the matching screen.
 */
package app.listeners;

import android.view.View;

import daily.detail.wificonnectionanywhere.MyApplication;
import kotlin.jvm.internal.Intrinsics;

public final class GeneratePasswordTileListener implements View.OnClickListener {

    public final MainActivity host;

    public GeneratePasswordTileListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Intrinsics.checkNotNull throws a NullPointerException while MyApplication.instance is
        // null, which stops the handler before the click is counted.
        Intrinsics.checkNotNull(MyApplication.instance);
        MyApplication.registerClick();
        MainActivity activity = host;
        // selectedAction is assigned before openSelectedScreen() runs, so any read of it there
        // sees 4.
        activity.selectedAction = 4;
        Intrinsics.checkNotNull(MyApplication.instance);
        activity.openSelectedScreen();
    }
}
