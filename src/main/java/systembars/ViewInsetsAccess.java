package systembars;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

/** Gives the bars controller of a view's window (API 30+), or null when the view has no window yet. */
public final class ViewInsetsAccess {
    private ViewInsetsAccess() {
    }

    public static InsetsController getInsetsController(View view) {
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        WindowInsetsController controller = view.getWindowInsetsController();
        return controller == null ? null
                : new InsetsController(new InsetsController.Api30Delegate(controller, new DecorViewHandle(view)));
    }
}
