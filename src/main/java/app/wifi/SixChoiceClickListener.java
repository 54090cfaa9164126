/*
 * Handles a tap on the "six" band button of an AccessPointFragment by making it the only selected
 * band button, storing Band.SIX and refiltering.
 */
package app.wifi;

import android.view.View;

import model.Band;

public final class SixChoiceClickListener implements View.OnClickListener {
    public final AccessPointFragment fragment;

    public SixChoiceClickListener(AccessPointFragment accessPointFragment) {
        this.fragment = accessPointFragment;
    }

    @Override
    public void onClick(View view) {
        AccessPointFragment accessPointFragment = this.fragment;
        accessPointFragment.binding.six.setSelected(true);
        accessPointFragment.binding.two.setSelected(false);
        accessPointFragment.binding.five.setSelected(false);
        // The band is stored before applyFilter runs, so the filter sees the new choice.
        accessPointFragment.band = Band.SIX;
        accessPointFragment.applyFilter();
    }
}
