/*
 * Checks connectivity for the splash screen held in a ConfigResponseListener, stores the result in
 * networkAvailable, and reposts itself on the activity's handler. It runs until removed from that
 * handler.
 */
package ads.splash;

public final class NetworkPollRunnable implements Runnable {
    public final ConfigResponseListener state;

    public NetworkPollRunnable(ConfigResponseListener state) {
        this.state = state;
    }

    @Override
    public final void run() {
        boolean online = state.splashActivity.isNetworkAvailable();

        if (online) {
            state.splashActivity.networkAvailable = true;
        } else {
            // While offline, each poll shows the dialog again; while online, the dialog is left as
            // it is.
            state.dialog.show();
            state.splashActivity.networkAvailable = false;
        }

        // Check again every second
        state.splashActivity.handler.postDelayed(this, 1000L);
    }
}
