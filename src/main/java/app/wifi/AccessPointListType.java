/*
 * A Gson type token for a JSON list of ScanResultItem.
 */
package app.wifi;

import java.util.List;

import model.ScanResultItem;

public final class AccessPointListType extends com.google.gson.reflect.TypeToken<List<ScanResultItem>> {
}
