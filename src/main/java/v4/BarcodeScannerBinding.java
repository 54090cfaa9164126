/*
 * Inflates the code-scanner layout and keeps its scanner view, flash and zoom controls, plus
 * nested holders for the title bar and the offline layout. The zoom bar is typed SeekBar so
 * callers can read and set its progress, while most other controls stay plain Views.
 */
package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScannerView;

import daily.detail.wificonnectionanywhere.R;

/**
 * View binding of layout barcode_scanner (the code scanner).
 */
public final class BarcodeScannerBinding {
    public final View root;
    public final Bar toolbar;
    public final View frameLayout;
    public final CodeScannerView scannerView;
    public final View layoutContent;
    public final View ivFlash;
    public final View zoomOutButton;
    public final SeekBar zoomBar;
    public final View zoomInButton;
    public final Offline offline;

    /** The title bar: back button and title. */
    public static final class Bar {
        public final View backButton;
        public final TextView title;

        /**
         * Bar keeps no reference to its root, only the back button and title found beneath the
         * scannerBar view.
         */
        Bar(View root) {
            backButton = root.findViewById(R.id.scannerBack);
            title = root.findViewById(R.id.scannerTitle);
        }
    }

    /** Holds the layout shown while offline. */
    public static final class Offline {
        public final View layout;

        Offline(View root) {
            // Offline searches inside the includeBar view, so scannerOffline must sit under
            // includeBar. Otherwise layout is null.
            layout = root.findViewById(R.id.scannerOffline);
        }
    }

    private BarcodeScannerBinding(View root) {
        this.root = root;
        // If scannerBar is missing, Bar's lookups throw NullPointerException during construction.
        toolbar = new Bar(root.findViewById(R.id.scannerBar));
        frameLayout = root.findViewById(R.id.frameLayout);
        scannerView = root.findViewById(R.id.scannerView);
        layoutContent = root.findViewById(R.id.scannerControls);
        ivFlash = root.findViewById(R.id.ivFlash);
        zoomOutButton = root.findViewById(R.id.zoomOutButton);
        zoomBar = root.findViewById(R.id.zoomBar);
        zoomInButton = root.findViewById(R.id.zoomInButton);
        offline = new Offline(root.findViewById(R.id.includeBar));
    }

    public static BarcodeScannerBinding inflate(LayoutInflater inflater) {
        return new BarcodeScannerBinding(inflater.inflate(R.layout.barcode_scanner, null, false));
    }
}
