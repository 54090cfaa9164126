/*
 * Binds the signal-info exit dialog. inflate builds dialog_wifi_info unattached and the private
 * constructor looks up its title, close and OK views by id under that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the signal-info exit dialog (layout dialog_wifi_info). */
public final class DialogWifiInfoBinding {
    public final View root;
    public final TextView title;
    public final ImageView closeButton;
    public final Button okButton;

    /**
     * Ids are searched under this dialog's own root, so R.id.title here cannot clash with the same
     * id in other layouts.
     */
    private DialogWifiInfoBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        closeButton = root.findViewById(R.id.closeButton);
        okButton = root.findViewById(R.id.okButton);
    }

    public static DialogWifiInfoBinding inflate(LayoutInflater inflater) {
        return new DialogWifiInfoBinding(inflater.inflate(R.layout.dialog_wifi_info, null, false));
    }
}
