/*
 * Adapts an Android Handler to Executor: execute posts each runnable to the handler's queue, so it
 * runs later on that handler's thread. Both mode branches post the same way.
 */
package app.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

final public class HandlerExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                this.handler.post(runnable);
                break;
            default:
                this.handler.post(runnable);
                break;
        }
    }
}
