/*
 * Copies the text currently shown in a password-reveal dialog's text view to the system clipboard
 * as plain text, using DetailAdapter's clipboard manager and activity, then confirms with a short
 * toast.
 */
package app.wifi.ui;

import dialogs.PasswordRevealDialogBinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.R;
import kotlin.jvm.internal.Intrinsics;

public final class DialogTextCopyListener implements View.OnClickListener {
    public final DetailAdapter owner;
    public final PasswordRevealDialogBinding binding;

    public DialogTextCopyListener(DetailAdapter adapter, PasswordRevealDialogBinding binding) {
        this.owner = adapter;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        TextView textView = binding.textView;
        // The text is read at click time, so whatever the view shows at that moment is what gets
        // copied.
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        DetailAdapter adapter = owner;
        String copyText = text.toString();
        ClipboardManager clipboard = adapter.getClipboardManager();
        // The clip label is left empty. The copied content is only the view's text.
        ClipData clip = ClipData.newPlainText("", copyText);
        clipboard.setPrimaryClip(clip);
        Context context = adapter.activity;
        Toast.makeText(context, context.getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
    }
}
