package app.listeners;

import java.util.ArrayList;
import java.util.Iterator;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Turns chart y values into the label stored on the entry with that exact y.
 */
public final class PeakLabelFormatter extends ValueFormatter {

    public final ArrayList labels;

    public PeakLabelFormatter(ArrayList arrayList) {
        this.labels = arrayList;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public final String getFormattedValue(float f) {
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
            // Exact float equality is used, so labels must carry the same y values the chart
            // plots.
            if (((Entry) next).getY() == f) {
                obj = next;
                break;
            }
        }
        Entry chartEntry = (Entry) obj;
        // A y with no matching entry yields the text "null".
        return String.valueOf(chartEntry != null ? chartEntry.getData() : null);
    }
}
