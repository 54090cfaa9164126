/*
 * Copies the text shown on the barcode screen to the system clipboard as plain text with an empty
 * label, then confirms with a short toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.BarcodeActivity;
import databinding.BarcodeBinding;

public final class CopyTextListener implements View.OnClickListener {
    public final BarcodeActivity activity;

    public CopyTextListener(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BarcodeActivity barcodeActivity = this.activity;
        BarcodeBinding binding = barcodeActivity.binding;
        // The text comes from the result view rather than from a scan result object, so whatever
        // the view currently shows is what gets copied.
        String text = binding.resultText.getText().toString();
        // clipboardSupplier.get() is cast to ClipboardManager, so it must yield the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) barcodeActivity.clipboardSupplier.get();
        // Replacing the primary clip overwrites whatever was on the clipboard before.
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        Context context = barcodeActivity;
        Toast.makeText(context, R.string.str_txt_copied, Toast.LENGTH_SHORT).show();
    }
}
