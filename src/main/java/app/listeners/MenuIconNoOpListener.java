/*
 * Click handler whose onClick is empty and changes nothing.
 */
package app.listeners;

import android.view.View;

public final class MenuIconNoOpListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {}
}
