package dialogs;

import android.view.View;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** View binding of layout password_reveal_dialog (one revealed password). */
public final class PasswordRevealDialogBinding {
    public final View root;
    /** The password. */
    public final TextView textView;
    /** Copies the password. */
    public final TextView dialogOkBtn;
    /** Marks the row uncovered and closes. */
    public final View button;
    public final View ivClose;

    private PasswordRevealDialogBinding(View root) {
        this.root = root;
        textView = root.findViewById(R.id.revealPassword);
        dialogOkBtn = root.findViewById(R.id.revealCopy);
        button = root.findViewById(R.id.revealDone);
        ivClose = root.findViewById(R.id.iv_close);
    }

    public static PasswordRevealDialogBinding bind(View root) {
        return new PasswordRevealDialogBinding(root);
    }
}
