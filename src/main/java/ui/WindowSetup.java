package ui;

import android.os.Build;
import android.view.Window;

/** Lets a window's content run under the system bars (API 30+), so hidden bars leave no empty strip. */
public final class WindowSetup {
    private WindowSetup() {
    }

    public static void apply(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        }
    }
}
