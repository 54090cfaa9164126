/*
 * Click handler whose onClick has an empty body and keeps no state.
 */
package app.listeners;

import android.view.View;

public final class AboutHeaderNoOpListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {}
}
