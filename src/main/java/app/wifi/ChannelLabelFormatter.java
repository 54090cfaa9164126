/*
 * Labels chart values by finding the entry whose y equals the value and returning that entry's
 * data as text.
 */
package app.wifi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class ChannelLabelFormatter extends ValueFormatter {
	public final List entries;

    public ChannelLabelFormatter(ArrayList entries) {
		this.entries = entries;
	}

    @Override
    public final String getFormattedValue(float f) {
	// A value of -100 gets an empty label with no search.
	if(f == -100.0f) {
	    return "";
	}
	Iterator iterator = this.entries.iterator();
	while(true) {
	    if(!iterator.hasNext()) {
		break;
	    }
	    // Every entry must be an Entry, otherwise this cast throws ClassCastException.
	    Entry entry = (Entry)iterator.next();
	    // An exact float match is needed; the first match in list order wins, and with no match
	    // the label is empty.
	    if(entry.getY() == f) {
		return entry.getData().toString();
	    }
	}
	return "";
    }
}
