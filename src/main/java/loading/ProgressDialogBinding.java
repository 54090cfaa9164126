/*
 * Wraps an already inflated progress dialog view and finds its progress bar once. bind does no
 * inflation, and if the root lacks R.id.progressBar the field is null.
 */
package loading;

import android.view.View;
import android.widget.ProgressBar;

import daily.detail.wificonnectionanywhere.R;

/** Views of the progress dialog (layout progress_dialog). */
public final class ProgressDialogBinding {
    public final View root;
    public final ProgressBar progressBar;

    private ProgressDialogBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static ProgressDialogBinding bind(View root) {
        return new ProgressDialogBinding(root);
    }
}
