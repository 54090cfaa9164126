/*
 * Binds layout gen_qr. inflate builds the tree unattached, the private constructor finds the
 * form's fields by id, and the title bar and offline includes get small holders.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/**
 * View binding of layout gen_qr (the Wi-Fi QR form). The security radio listeners show and hide the
 * password label and, as passwordRow, layoutPassword.
 */
public final class GenQRBinding {
    public final View root;
    public final Toolbar toolbar;
    public final View layoutContent;
    public final View frameContent;
    public final Offline noConnection;
    public final EditText etNetworkName;
    public final RadioGroup radioGroupSecurity;
    public final RadioButton radioSecured;
    public final RadioButton radioSecuredAlt;
    public final RadioButton radioOpen;
    public final View layoutPassword;
    public final EditText etPassword;
    public final View ivShowHidePassword;
    public final View btnGenerate;
    public final View passwordLabel;
    public final View passwordRow;

    /** The title bar: back button and title. */
    public static final class Toolbar {
        public final View btnBack;
        public final TextView tvTitle;

        /**
         * Finds the back button and title only inside the bar include. The bar's root is not kept,
         * so the bar itself is reachable only through the binding's root.
         */
        Toolbar(View root) {
            btnBack = root.findViewById(R.id.genQrBack);
            tvTitle = root.findViewById(R.id.genQrTitle);
        }
    }

    /** The layout shown while offline. */
    public static final class Offline {
        public final View contentLayout;

        /**
         * Wraps the offline include as it is. If the layout has no R.id.genQrOffline,
         * contentLayout is left null without failing here.
         */
        Offline(View contentLayout) {
            this.contentLayout = contentLayout;
        }
    }

    private GenQRBinding(View root) {
        this.root = root;
        toolbar = new Toolbar(root.findViewById(R.id.genQrBar));
        layoutContent = root.findViewById(R.id.genQrContent);
        frameContent = root.findViewById(R.id.genQrFrame);
        noConnection = new Offline(root.findViewById(R.id.genQrOffline));
        etNetworkName = root.findViewById(R.id.etNetworkName);
        radioGroupSecurity = root.findViewById(R.id.radioGroupSecurity);
        radioSecured = root.findViewById(R.id.radioSecured);
        radioSecuredAlt = root.findViewById(R.id.radioSecuredAlt);
        radioOpen = root.findViewById(R.id.radioOpen);
        layoutPassword = root.findViewById(R.id.layoutPassword);
        etPassword = root.findViewById(R.id.etPassword);
        // ivShowHidePassword and btnGenerate are plain Views, so a caller can attach listeners or
        // change visibility but needs a cast for anything type-specific.
        ivShowHidePassword = root.findViewById(R.id.ivShowHidePassword);
        btnGenerate = root.findViewById(R.id.btnGenerate);
        passwordLabel = root.findViewById(R.id.genQrPasswordLabel);
        // passwordRow is the same object as layoutPassword, not a copy. Setting the visibility
        // through either field changes what both show.
        passwordRow = layoutPassword;
    }

    /**
     * Instances come only from here, since the constructor is private.
     */
    public static GenQRBinding inflate(LayoutInflater inflater) {
        return new GenQRBinding(inflater.inflate(R.layout.gen_qr, null, false));
    }
}
