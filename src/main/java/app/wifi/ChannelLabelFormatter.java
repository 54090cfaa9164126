package app.wifi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChannelLabelFormatter extends H1.e_2 {
	public final List entries;

    public ChannelLabelFormatter(ArrayList entries) {
		this.entries = entries;
	}

    @Override
    public final String a(float f) {
	// -100 always gives an empty label.
	if(f == -100.0f) {
	    return "";
	}
	Iterator iterator = this.entries.iterator();
	while(true) {
	    if(!iterator.hasNext()) {
		break;
	    }
	    // Every entry must be a G1.f_2, otherwise this cast throws ClassCastException.
	    G1.c_2 entry = (G1.f_2)iterator.next();
	    if(entry.b() == f) {
		return entry.e.toString();
	    }
	}
	return "";
    }
}
