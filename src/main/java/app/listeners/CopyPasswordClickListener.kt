/*
 * Copies the password shown in the activity's password text view to the system clipboard and shows
 * a short toast, ignoring clicks that come less than one second after the last accepted one.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.activity.GenPasswordActivity

class CopyPasswordClickListener(private val activity: GenPasswordActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Requires the application instance to be set
        MyApplication.instance!!
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime only moves forward, so with lastUpdate at 5000 a click at 5600 is
        // dropped and one at 6000 is accepted.
        if (elapsedRealtime - activity.lastUpdate >= 1000L) {
            activity.lastUpdate = SystemClock.elapsedRealtime()
            val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("16842753", activity.binding.passwordText.getText().toString())
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(activity, activity.getString(2131820840), Toast.LENGTH_SHORT).show()
        }
    }
}
