package app.wifi.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import daily.detail.wificonnectionanywhere.R

class CopyClickListener(private val adapter: DetailAdapter, private val holder: DetailAdapter.DetailViewHolder) : View.OnClickListener
{
    override fun onClick(v: View?) {
        // Copies the displayed text; the button is visible only when the row is uncovered, so this
        // is item.password.
        val clipData: ClipData = ClipData.newPlainText("16842753", holder.binding.valueText.text.toString())
        (adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clipData)
        Toast.makeText(adapter.activity, R.string.copy_to_clipboard, Toast.LENGTH_SHORT).show()
    }
}
