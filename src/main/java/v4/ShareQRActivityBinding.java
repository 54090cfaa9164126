/*
 * Inflates the QR sharing layout and resolves its views by id into final public fields. Unlike the
 * other fields, the title bar and offline holders search only inside the views with ids shareQrBar
 * and includeBar. Both containers must therefore exist in the layout and hold the ids those
 * holders look for, or the lookup is made on null and fails.
 */
package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** View binding of layout share_qr (the Wi-Fi QR image with save and share). */
public final class ShareQRActivityBinding {
    public final View root;
    public final Bar includedLayout;
    public final ViewGroup bannerAdContainer;
    public final View qrContainer;
    public final ImageView qrImage;
    public final TextView networkNameText;
    public final TextView qrHint;
    public final View btnSave;
    public final View btnWhatsApp;
    public final Offline offline;

    /** The title bar: back button and title. */
    public static final class Bar {
        public final View btnBack;
        public final TextView txtTitle;

        Bar(View root) {
            btnBack = root.findViewById(R.id.shareQrBack);
            txtTitle = root.findViewById(R.id.shareQrTitle);
        }
    }

    /** Holds the layout shown while offline. */
    public static final class Offline {
        public final View layoutNoInternet;

        Offline(View root) {
            layoutNoInternet = root.findViewById(R.id.shareQrOffline);
        }
    }

    /**
     * Order is free here: every lookup reads only root, and no field depends on another.
     */
    private ShareQRActivityBinding(View root) {
        this.root = root;
        includedLayout = new Bar(root.findViewById(R.id.shareQrBar));
        bannerAdContainer = root.findViewById(R.id.shareQrAdContainer);
        qrContainer = root.findViewById(R.id.shareQrContainer);
        qrImage = root.findViewById(R.id.shareQrImage);
        networkNameText = root.findViewById(R.id.shareQrNetworkName);
        qrHint = root.findViewById(R.id.shareQrHint);
        btnSave = root.findViewById(R.id.shareQrSave);
        btnWhatsApp = root.findViewById(R.id.shareQrWhatsApp);
        offline = new Offline(root.findViewById(R.id.includeBar));
    }

    public static ShareQRActivityBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach root, and the root element's XML
        // layout attributes are not applied.
        return new ShareQRActivityBinding(inflater.inflate(R.layout.share_qr, null, false));
    }
}
