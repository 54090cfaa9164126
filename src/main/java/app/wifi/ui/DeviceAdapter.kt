/*
 * Shows a list of DeviceModel entries as rows, each with an IP address, an ad badge and a remove
 * control whose click goes through DeviceRowClickListener. When that listener proceeds, it calls
 * showConnectDialog. This shows an uncancelable progress dialog while a worker thread steps
 * ConnectProgressTask's own counter to 100, posting each value to the main thread. After the loop,
 * the main thread opens an AlertDialog with the disconnect text, whose cancel button gets a
 * RemoveDeviceListener for the same holder, and then closes the progress dialog. This flow has no
 * way to close the dialog during progress.
 */
package app.wifi.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import devices.DeviceRowBinding
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import devices.DeviceModel
import loading.ProgressDialogBinding
import sdk.daily.ads.AdManager

class DeviceAdapter(
    @JvmField val context: Activity, @JvmField val deviceList: ArrayList<DeviceModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class DeviceViewHolder(val binding: DeviceRowBinding) :
        RecyclerView.ViewHolder(binding.root as LinearLayout)


    /**
     * Binds the row by hand. It inflates a layout by numeric resource ID, then looks up four child
     * IDs in order, with missingId always holding the ID currently being checked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131493066, parent, false)
        var missingId = 2131296411
        /**
         * The first child only has to exist; it is not passed to DeviceRowBinding.
         */
        if (ViewBindings.findChildViewById<TextView>(view, 2131296411) != null) {
            missingId = 2131296960
            val layout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131296960)
            if (layout != null) {
                missingId = 2131297151
                val statusView = ViewBindings.findChildViewById<TextView>(view, 2131297151)
                if (statusView != null) {
                    missingId = 2131297163
                    val ipText = ViewBindings.findChildViewById<TextView>(view, 2131297163)
                    if (ipText != null) {
                        // Reached only when all four lookups succeed. The root must be a
                        // LinearLayout, or the cast throws.
                        val binding = DeviceRowBinding(view as LinearLayout, layout, statusView, ipText)
                        return DeviceViewHolder(binding)
                    }
                }
            }
        }
        /**
         * For example, if the second lookup returns null, missingId still holds 2131296960, and
         * that ID's resource name goes into the exception message.
         */
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount() = deviceList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder=(holder as DeviceViewHolder)
        // getOrNull turns an out-of-range position into the "Unknown IP" text instead of throwing.
        val item = deviceList.getOrNull(position)

        with(holder.binding) {
            if (item != null) (ipText as TextView).text = item.ip else (ipText as TextView).text = "Unknown IP"
            // Visibility follows rewardedVideoAdsView at bind time; a later status change shows only after a
            // rebind.
            if (!AdManager.rewardedVideoAdsView.equals("on", true))
                (adBadge as TextView).visibility = View.GONE
            else
                (adBadge as TextView).visibility = View.VISIBLE
            (removeButton as RelativeLayout).setOnClickListener(DeviceRowClickListener(this@DeviceAdapter,holder))
        }

    }

    // Shows a progress dialog, then the disconnect confirmation dialog
     fun showConnectDialog(holder: DeviceViewHolder) {
        MyApplication.selectedBssid
        val dialogView = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null)
        val binding = ProgressDialogBinding.bind(dialogView)

        // The dialog is shown without an isFinishing check and has no close button wired, so it
        // stays up for the whole run.
        val dialog = Dialog(context, R.style.CustomProgressDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.show()
        MyApplication.instance!!

        // Only the starting value is used here. The task copies it into its own progress field, so
        // later steps never change this local.
        var progress = 0

        val handler = Handler(Looper.getMainLooper())

        // The holder is passed to the task so that the final dialog acts on the row that was
        // clicked.
        val thread = Thread(ConnectProgressTask(progress, handler, binding, holder, dialog))
        thread.start()
    }

     inner class ConnectProgressTask(progress: Int, private val handler: Handler, private val binding: ProgressDialogBinding, private val holder: DeviceViewHolder, private val dialog: Dialog) : Runnable {
var progress=progress
       override fun run() {
           // 100 steps at 20 ms each keep the progress dialog up for about 2 seconds.
           while (progress < 100) {
               progress++
               val updater = ConnectProgressUpdater()
               handler.post(updater)
               try { Thread.sleep(20) } catch (e: InterruptedException) { e.printStackTrace() }
           }
           // Queued on the main thread once the loop ends; no flag cancels it.
           context.runOnUiThread(ConnectResultDialogShower())
       }


        inner class ConnectProgressUpdater : Runnable {
            /**
             * Reads the task's counter when it runs, so it may show a later value than the one at
             * post time.
             */
            override fun run() { binding.progressBar.progress = progress }
        }

        inner class ConnectResultDialogShower : Runnable {
            override fun run() {
                val builder = AlertDialog.Builder(context)
                val layoutInflater = LayoutInflater.from(context)
                MyApplication.instance!!
                val dialogView = layoutInflater.inflate(R.layout.connect_dialog_layout, null)

                val alertDialog = builder.create()
                // Clears the window background so that only the inflated layout is drawn.
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.setView(dialogView)
                alertDialog.setCancelable(false)

                dialogView.findViewById<TextView>(R.id.dialog_title)!!.text = context.getString(R.string.disconnect_device)
                dialogView.findViewById<TextView>(R.id.dialog_message)!!.text = context.getString(R.string.open_window_plus_devices_list_will_be_closed_for_security_reasons)
                // The OK button and the native container are hidden, leaving only the close and
                // cancel controls.
                dialogView.findViewById<TextView>(R.id.dialogOkBtn)!!.visibility = View.GONE

                dialogView.findViewById<FrameLayout>(R.id.fl_native_container)!!.visibility = View.GONE

                // Close only dismisses this dialog.
                dialogView.findViewById<View>(R.id.iv_close)!!.setOnClickListener { alertDialog.dismiss() }
                // RemoveDeviceListener receives the dialog, the clicked holder and the activity.
                dialogView.findViewById<View>(R.id.dialogCancelBtn)!!.setOnClickListener(RemoveDeviceListener(this@DeviceAdapter, alertDialog, holder, context))

                // The dialog is not shown when the activity is finishing or destroyed. The
                // progress dialog below is dismissed in every case.
                if (!(context.isFinishing || context.isDestroyed)) alertDialog.show()
                dialog.dismiss()
            }
        }
    }
}
