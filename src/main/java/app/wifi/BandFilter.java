package app.wifi;

import java.util.function.Predicate;

import model.Band;
import model.ScanResultItem;

/**
 * Passes items whose frequency lies in the fragment's current band, with inclusive bounds. For
 * example, 2412 MHz passes TWO, while 5900 MHz matches no band. inBand is the same rule for any
 * band.
 */
public final class BandFilter implements Predicate<Object> {

    public final ChannelGraphFragment fragment;

    public BandFilter(ChannelGraphFragment chartFragment) {
	fragment = chartFragment;
    }

    @Override
    public final boolean test(Object obj) {
	ScanResultItem scanInfo = (ScanResultItem)obj;
	return inBand(fragment.channelMode, scanInfo);
    }

    public static boolean inBand(Band channelMode, ScanResultItem scanInfo) {
	boolean inBand = false;
	switch(channelMode) {
	case TWO: {
	    int frequency = scanInfo.frequency;
	    if(2401 <= frequency && frequency <= 2499) {
		inBand = true;
	    }
	    break;
	}
	case FIVE: {
	    int frequency = scanInfo.frequency;
	    if(5151 <= frequency && frequency <= 5849) {
		inBand = true;
	    }
	    break;
	}
	case SIX:
	    if(scanInfo.frequency >= 5925) {
		inBand = true;
	    }
	    break;
	}
	return inBand;
    }
}
