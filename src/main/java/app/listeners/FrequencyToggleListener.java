/*
 * Moves WifiBandListActivity to another band on each click and makes the activity rebuild its
 * list.
 */
package app.listeners;

import android.view.View;

public final class FrequencyToggleListener implements View.OnClickListener {
	public final WifiBandListActivity owner;

	public FrequencyToggleListener(WifiBandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		WifiBandListActivity a = owner;
		model.Band currentBand = a.band;
		model.Band nextBand;
		// The lookup table turns the band ordinal into branch 1, 2 or 3, which move to FIVE, SIX
		// and TWO; any other value throws NoWhenBranchMatchedException.
		switch (WifiBandListActivity.BandOrdinalMap.bandIndexes[currentBand.ordinal()]) {
			case 1:
				nextBand = model.Band.FIVE;
				break;

			case 2:
				nextBand = model.Band.SIX;
				break;

			case 3:
				nextBand = model.Band.TWO;
				break;

			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}
		a.band = nextBand;
		a.updateBandList();
	}
}
