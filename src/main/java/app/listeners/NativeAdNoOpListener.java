/*
 * Click handler with an empty onClick, so taps do nothing.
 */
package app.listeners;

import android.view.View;

public final class NativeAdNoOpListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {}
}
