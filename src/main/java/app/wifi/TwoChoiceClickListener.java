/*
 * Handles a tap on the "two" band button of an AccessPointFragment by making it the only selected
 * band button, storing Band.TWO and refiltering.
 */
package app.wifi;

import android.view.View;

import model.Band;

public final class TwoChoiceClickListener implements View.OnClickListener {
    public final AccessPointFragment fragment;

    public TwoChoiceClickListener(AccessPointFragment accessPointFragment) {
        this.fragment = accessPointFragment;
    }

    @Override
    public void onClick(View view) {
        AccessPointFragment accessPointFragment = this.fragment;
        accessPointFragment.binding.two.setSelected(true);
        accessPointFragment.binding.five.setSelected(false);
        accessPointFragment.binding.six.setSelected(false);
        // The band is set first, so applyFilter runs with the new choice.
        accessPointFragment.band = Band.TWO;
        accessPointFragment.applyFilter();
    }
}
