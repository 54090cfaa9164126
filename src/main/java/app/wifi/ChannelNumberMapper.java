package app.wifi;

import java.util.function.ToIntFunction;

import model.ScanResultItem;

/**
 * Key function returning the item's channel number.
 */
public final class ChannelNumberMapper implements ToIntFunction<ScanResultItem> {

    @Override
    public int applyAsInt(ScanResultItem item) {
        return item.channel;
    }
}
