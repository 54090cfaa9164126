/*
 * Turns layout activity_barcode into fields. inflate builds the tree unattached and the private
 * constructor finds each view by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** View binding of layout activity_barcode (the scan result). */
public final class BarcodeBinding {
    public final View root;
    public final View btnBack;
    public final TextView resultText;
    public final View btnCopy;
    public final View btnShare;
    public final View btnWifiSettings;
    public final View btnScanAgain;

    /**
     * BarcodeActivity only sets click listeners on the buttons, which a plain View allows.
     * resultText is typed as TextView because its text is set from the scan result.
     */
    private BarcodeBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.barcodeBack);
        resultText = root.findViewById(R.id.barcodeResult);
        btnCopy = root.findViewById(R.id.barcodeCopy);
        btnShare = root.findViewById(R.id.barcodeShare);
        btnWifiSettings = root.findViewById(R.id.barcodeWifiSettings);
        btnScanAgain = root.findViewById(R.id.barcodeScanAgain);
    }

    public static BarcodeBinding inflate(LayoutInflater inflater) {
        return new BarcodeBinding(inflater.inflate(R.layout.activity_barcode, null, false));
    }
}
