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
		y4.Band currentBand = a.band;
		y4.Band nextBand;
		// Table entry 1 moves to FIVE, 2 to SIX, and 3 back to TWO. Any other entry throws.
		switch (WifiBandListActivity.BandOrdinalMap.bandIndexes[currentBand.ordinal()]) {
			case 1:
				nextBand = y4.Band.FIVE;
				break;

			case 2:
				nextBand = y4.Band.SIX;
				break;

			case 3:
				nextBand = y4.Band.TWO;
				break;

			default:
				throw new R4.b_2();
		}
		a.band = nextBand;
		a.refreshBandLabels();
	}
}
