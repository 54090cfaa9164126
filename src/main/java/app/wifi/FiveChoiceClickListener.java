/*
 * Handles a tap on the "five" band button of an AccessPointFragment by making it the only selected
 * band button, storing Band.FIVE and refiltering.
 */
package app.wifi;

import android.view.View;

import model.Band;

public final class FiveChoiceClickListener implements View.OnClickListener {
    public final AccessPointFragment fragment;

    public FiveChoiceClickListener(AccessPointFragment accessPointFragment) {
        this.fragment = accessPointFragment;
    }

    @Override
    public void onClick(View view) {
        AccessPointFragment accessPointFragment = this.fragment;
        accessPointFragment.binding.five.setSelected(true);
        accessPointFragment.binding.two.setSelected(false);
        accessPointFragment.binding.six.setSelected(false);
        // The band is stored before applyFilter runs, so the filter sees the new choice.
        accessPointFragment.band = Band.FIVE;
        accessPointFragment.applyFilter();
    }
}
