/*
 * A sort key giving a ScanResultItem's level; any other object throws ClassCastException.
 */
package app.wifi;

import java.util.function.ToIntFunction;

import model.ScanResultItem;

public final class SignalStrengthKey implements ToIntFunction {

    @Override
    public final int applyAsInt(Object obj) {
	return ((ScanResultItem)obj).level;
    }
}
