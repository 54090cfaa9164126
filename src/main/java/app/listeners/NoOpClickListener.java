/*
 * Click handler with an empty body, so a tap has no effect.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
    }
}
