package app.ads;

import android.view.View;
import android.widget.ProgressBar;

import daily.detail.wificonnectionanywhere.R;

/** View binding of layout slideshow_dialog (the short progress before a password is shown). */
public final class SlideshowDialogBinding {
    public final View root;
    public final ProgressBar progressBar;

    private SlideshowDialogBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static SlideshowDialogBinding bind(View root) {
        return new SlideshowDialogBinding(root);
    }
}
