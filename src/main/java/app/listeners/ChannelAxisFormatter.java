package app.listeners;

import java.util.ArrayList;
import java.util.Iterator;

import formatter.ValueFormatter;
import chartdata.ChartEntry;
import chartdata.ChartEntryMatch;

/**
 * Turns chart x values into the label stored on the entry with that exact x.
 */
public final class ChannelAxisFormatter extends ValueFormatter {

    public final ArrayList labels;

    public ChannelAxisFormatter(ArrayList arrayList) {
        this.labels = arrayList;
    }

    @Override // formatter.ValueFormatter
    public final String formatValue(float f) {
        Object obj;
        // -100 marks a position that gets no label, so an empty string is returned.
        if (f == -100.0f) {
            return "";
        }
        ArrayList arrayList = this.labels;
        Iterator it = arrayList.iterator();
        while (true) {
            obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Exact float equality is used, so labels must carry the same x values the chart
            // plots.
            if (((ChartEntry) next).getX() == f) {
                obj = next;
                break;
            }
        }
        ChartEntryMatch chartEntry = (ChartEntry) obj;
        // An x with no matching entry yields the text "null".
        return String.valueOf(chartEntry != null ? chartEntry.data : null);
    }
}
