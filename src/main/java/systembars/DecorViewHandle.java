package systembars;

import android.view.View;

/** The window's decor view, whose system-UI flags the pre-API-30 delegates change. */
public final class DecorViewHandle {
    public final View view;

    public DecorViewHandle(View view) {
        this.view = view;
    }
}
