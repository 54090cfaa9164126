/*
 * Comparator that orders scan items by signal level, lowest first. sortMode chooses between a
 * boxed compareTo branch for mode 0 and Integer.compare for every other mode.
 */
package app.listeners;

import java.util.Comparator;

import model.ScanResultItem;

public final class SignalComparator implements Comparator {

    public final int sortMode;

    public SignalComparator(int i) {
        this.sortMode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        ScanResultItem a = (ScanResultItem) o;
        int i = this.sortMode;
        switch (i) {
            default:
                ScanResultItem b = (ScanResultItem) o1;
                // Ascending order, so a level of -80 sorts before -45.
                return Integer.compare(a.level, b.level);
            case 0:
                ScanResultItem b2 = (ScanResultItem) o1;
                Integer levelDbm = a.level;
                Integer levelDbm2 = b2.level;
                if (levelDbm != levelDbm2) {
                    return levelDbm.compareTo(levelDbm2);
                }
                return 0;
        }
    }
}
