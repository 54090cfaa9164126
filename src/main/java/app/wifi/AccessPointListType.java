package app.wifi;

import java.util.List;

import model.ScanResultItem;

/**
 * Fixes the type argument to List<ScanResultItem> and adds no members.
 */
public final class AccessPointListType extends E3.a_2<List<ScanResultItem>> {
}
