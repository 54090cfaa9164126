/*
 * Click handler whose onClick is empty, so taps on it do nothing.
 */
package app.listeners;

import android.view.View;

public final class GeneralHeaderNoOpListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {}
}
