/*
 * Checks the rules the analysis screens rest on without drawing anything: the channel span of each
 * band, which frequencies fall in which band, how items are ordered for charting and how a peak
 * entry is labelled. Every item is built through at, so only frequency and level vary between
 * cases.
 */
package app.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.PeakLabelFormatter;
import app.listeners.SignalChartActivity;
import app.listeners.SignalComparator;
import model.Band;
import model.ScanResultItem;

/** The axis-range, band, sort and peak-label rules the analysis screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisRulesTest {
    private static ScanResultItem at(int frequency, int level) {
        return new ScanResultItem("n", level, frequency, "b", "s", 0);
    }

    @Test
    public void axisRangesPerBand() {
        assertEquals(32, (int) SignalChartActivity.channelRange(5).first);
        assertEquals(165, (int) SignalChartActivity.channelRange(5).second);
        assertEquals(233, (int) SignalChartActivity.channelRange(6).second);
    }

    @Test
    public void bandEdgesAreInclusiveAndTheGapsBelongToNoBand() {
        // Band edges are inclusive: 2401 and 2499 are 2.4 GHz, 5151 and 5849 are 5 GHz and 5925 is
        // 6 GHz, while 2500 and 5150 fall outside. 5900 lies between the 5 and 6 GHz edges, so no
        // band claims it.
        assertTrue(BandFilter.inBand(Band.TWO, at(2401, 0)));
        assertTrue(BandFilter.inBand(Band.TWO, at(2499, 0)));
        assertFalse(BandFilter.inBand(Band.TWO, at(2500, 0)));
        assertTrue(BandFilter.inBand(Band.FIVE, at(5151, 0)));
        assertTrue(BandFilter.inBand(Band.FIVE, at(5849, 0)));
        assertFalse(BandFilter.inBand(Band.FIVE, at(5150, 0)));
        assertTrue(BandFilter.inBand(Band.SIX, at(5925, 0)));
        for (Band band : Band.values()) {
            assertFalse(BandFilter.inBand(band, at(5900, 0)));
        }
    }

    @Test
    public void chartsOrderWeakestFirstAndLabelThePeakWithItsSsid() {
        // Both comparator modes give a negative result for -80 against -40, putting the weaker
        // network first, and report equal levels as 0 even at an extreme -1000.
        for (int mode = 0; mode <= 1; mode++) {
            SignalComparator comparator = new SignalComparator(mode);
            assertTrue(comparator.compare(at(2412, -80), at(2412, -40)) < 0);
            assertEquals(0, comparator.compare(at(2412, -1000), at(2412, -1000)));
        }
        // Formatters receive only a y value, so -55 must map back to the middle entry's label
        // Home, while the -100 side entries carry empty labels and yield an empty string.
        ArrayList<Entry> peak = new ArrayList<>(Arrays.asList(
                new Entry(5, -100, ""), new Entry(6, -55, "Home"), new Entry(7, -100, "")));
        assertEquals("Home", new PeakLabelFormatter(peak).getFormattedValue(-55f));
        assertEquals("Home", new ChannelLabelFormatter(peak).getFormattedValue(-55f));
        assertEquals("", new PeakLabelFormatter(peak).getFormattedValue(-100f));
    }
}
