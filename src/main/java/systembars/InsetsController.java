/*
 * Lets callers hide the system bars, make them come back on swipe, and switch to dark status-bar
 * icons without branching on the API level. The chosen Delegate does the work: Api30Delegate
 * forwards to a WindowInsetsController, while LegacyDelegate and Api26Delegate, which adds
 * nothing, edit the decor view's system-UI bits. Whoever builds the InsetsController picks the
 * delegate.
 */
package systembars;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Hides the system bars and sets their look, through the platform's WindowInsetsController on API
 * 30+ and through the decor view's system-UI flags before. Bar types: 1 status bars, 2 navigation
 * bars (the values of WindowInsets.Type).
 */
public final class InsetsController {
    public final Delegate impl;

    public InsetsController(Delegate impl) {
        this.impl = impl;
    }

    public abstract static class Delegate {
        /** Bars hidden by hide() come back for a moment on a swipe from the edge. */
        public abstract void configureBehavior();

        public abstract void hide(int types);

        public abstract void setLightStatusBars(boolean light);
    }

    public static final class Api30Delegate extends Delegate {
        public final WindowInsetsController controller;
        public final DecorViewHandle viewHandle;
        public Window window;

        public Api30Delegate(WindowInsetsController controller, DecorViewHandle viewHandle) {
            this.controller = controller;
            this.viewHandle = viewHandle;
        }

        @Override
        public void configureBehavior() {
            // The version guard keeps the API-30 calls from running where they do not exist; on
            // older releases these methods do nothing.
            if (Build.VERSION.SDK_INT >= 30) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }

        @Override
        public void hide(int types) {
            if (Build.VERSION.SDK_INT >= 30) {
                controller.hide(types);
            }
        }

        @Override
        public void setLightStatusBars(boolean light) {
            if (Build.VERSION.SDK_INT >= 30) {
                int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                // The mask limits the change to the light-status-bar bit, so other appearance bits
                // stay. Passing 0 clears that bit and passing the flag sets it.
                controller.setSystemBarsAppearance(light ? flag : 0, flag);
            }
        }
    }

    /** Before API 30: the decor view's system-UI flags. */
    public static class LegacyDelegate extends Delegate {
        public final Window window;
        public final DecorViewHandle viewHandle;

        public LegacyDelegate(Window window, DecorViewHandle viewHandle) {
            this.window = window;
            this.viewHandle = viewHandle;
        }

        /**
         * Reads the current flags and sets or clears only one bit, so successive calls add up
         * instead of overwriting each other. Example: flags 0b0100 with flag 0b0010 turned on
         * gives 0b0110; clearing 0b0100 from that leaves 0b0010.
         */
        void setFlag(int flag, boolean on) {
            View view = viewHandle.view;
            int flags = view.getSystemUiVisibility();
            view.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
        }

        @Override
        public void configureBehavior() {
            setFlag(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, true);
        }

        @Override
        public void hide(int types) {
            // types is a bit mask, so 3 hides both bars; each bit is checked on its own, and other
            // bits are ignored.
            if ((types & 1) != 0) {
                setFlag(View.SYSTEM_UI_FLAG_FULLSCREEN, true);
            }
            if ((types & 2) != 0) {
                setFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, true);
            }
        }

        @Override
        public void setLightStatusBars(boolean light) {
            // The light-status-bar flag exists only from API 23, so below that this call does
            // nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
            }
        }
    }

    /** API 26-29: same flags as before 26. */
    public static final class Api26Delegate extends LegacyDelegate {
        public Api26Delegate(Window window, DecorViewHandle viewHandle) {
            super(window, viewHandle);
        }
    }
}
