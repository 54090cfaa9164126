/*
 * Binds DetailItem rows whose value stays hidden behind a clickable layout until revealState is
 * "yes", and then shows the password with a copy button. It also drives a timed two-stage dialog
 * flow. showProgressDialog shows an uncancelable progress dialog while a background thread steps a
 * shared counter to 100 and posts each value to the main thread. When the count finishes, the main
 * thread swaps in a second dialog that holds the message. A completed flag, shared by the worker,
 * the UI runnables and the close button, lets closing the progress dialog stop the loop and
 * suppress the second dialog.
 */
package app.wifi.ui

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import app.ads.SlideshowDialogBinding
import app.hotspot2.PrefsHelper
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import model.DetailItem
import dialogs.PasswordRevealDialogBinding
import rows.DetailItemBinding
import sdk.daily.ads.AdManager

class DetailAdapter(
    @JvmField val activity: Activity,
    val items: List<DetailItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class DetailViewHolder(val binding: DetailItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DetailViewHolder(view)
    }

    /**
     * Every part of the row is rebuilt on each bind, including both listeners, so a recycled
     * holder never keeps the previous item's text, visibility or click targets.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder=(holder as DetailViewHolder)
        val item = items[position]
        with(viewHolder.binding) {
        titleText.text = item.title

        // This is an exact, case-sensitive match, so any revealState other than "yes" leaves the
        // row covered.
        val isUncovered = item.revealState == "yes"
        val valueData =valueText
        val button = button
        val layoutClick = layout

        // Exactly one of the reveal layout and the copy button is visible, so a row offers either
        // uncovering or copying, never both.
        if (isUncovered) {
            valueData.text = item.password
            layoutClick.visibility = View.GONE
            button.visibility = View.VISIBLE
        } else {
            valueData.text = activity.getString(R.string.uncover_to_view)
            layoutClick.visibility = View.VISIBLE
            button.visibility = View.GONE
        }

        // The match ignores case, so "ON" or "On" also shows the badge. The value is read only at
        // bind time, so a later change appears only after refresh() rebinds the rows.
        if (AdManager.rewardedVideoAdsView.equals("on", true))
            adBadge.visibility = View.VISIBLE
        else
            adBadge.visibility = View.GONE

        layoutClick.setOnClickListener(AdRewardClickListener(this@DetailAdapter,position,item))

        button.setOnClickListener(CopyClickListener(this@DetailAdapter,viewHolder))

        }
    }

    override fun getItemCount(): Int = items.size

    val clipboardManager by lazy {
        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

@JvmField var lastClickTime = 0L

    // Shows a progress dialog, then a dialog with the given message
    fun showProgressDialog(message: String) {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.slideshow_dialog, null, false)

        val binding = SlideshowDialogBinding.bind(dialogView)

        // Initialize prefs
        PrefsHelper.m_csPref = activity.getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE)

        // progress and completed are captured by the local class below. They are shared between
        // the worker thread, the main-thread runnables and the close button.
        var progress = 0
        var completed = false

        val dialog = Dialog(activity, R.style.CustomProgressDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)

        // When the activity is finishing, the dialog is not shown but the worker still starts. The
        // result runnable then sees isFinishing and shows nothing.
        if (!activity.isFinishing) {
            dialog.show()
        }

        // Posts progress updates to the main thread and lets the close button drop updates that
        // are still queued.
        val handler = Handler(Looper.getMainLooper())

         class ProgressDialogTask : Runnable {
            override fun run() {
                // The loop stops at 100 steps, or as soon as close sets completed. At 20 ms per
                // step, a full run takes about 2 seconds.
                while (progress < 100 && !completed) {
                    progress++

                    val updateUI = ProgressDialogUpdater()
                    handler.post(updateUI)
                    try {
                        Thread.sleep(20)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }

                // The result step runs only when the loop reached 100 without a close.
                if (!completed) {
                    activity.runOnUiThread(ResultDialogShower())
                }
            }


            inner class ProgressDialogUpdater : Runnable {
                override fun run() {
                    // Reads progress when it runs, not when it was posted, so a queued update may
                    // show a later value.
                    binding.progressBar.progress = progress
                }
            }

            inner class ResultDialogShower : Runnable {
                override fun run() {
                    val safeActivity = activity
                    // If closed meanwhile or the activity is gone, drop the progress dialog and
                    // show nothing.
                    if (completed || safeActivity == null || safeActivity.isFinishing || safeActivity.isDestroyed) {
                        if (dialog.isShowing) dialog.dismiss()
                        return
                    }

                    MyApplication.instance!!
                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.password_reveal_dialog, null, false)
                    val binding = PasswordRevealDialogBinding.bind(dialogView)

                    PrefsHelper.m_csPref = activity.getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE)

                    // The dialog is built and shown in one main-thread step, so the text and
                    // listeners set below are in place before it is drawn.
                    val finalDialog = Dialog(activity, R.style.CustomProgressDialog).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(binding.root)
                        setCancelable(false)
                        show()
                    }

                    // The password is shown above its copy button.
                    binding.textView.text = message

                    binding.dialogOkBtn.setOnClickListener(DialogTextCopyListener(this@DetailAdapter,binding))

                    binding.ivClose.setOnClickListener(DetailDialogCloseListener(finalDialog))

                    binding.button.setOnClickListener(ConfirmSelectionListener(this@DetailAdapter,finalDialog))

                    // The progress dialog is dismissed only after the result dialog is up, so
                    // nothing blank shows between them.
                    if (dialog.isShowing) dialog.dismiss()
                }


            }
        }

        val progressRunnable = ProgressDialogTask()
        val thread = Thread(progressRunnable)
        thread.start()

        // Close sets completed first, so the worker leaves its loop and the result runnable
        // returns early. It then clears progress updates still queued on the handler.
        dialogView.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            MyApplication.selectedBssid
            MyApplication.instance!!
            completed = true
            dialog.dismiss()
            handler.removeCallbacksAndMessages(null)
        }
    }

    @JvmField var retryCount = 0

    /**
     * Rebinds every row, so changed revealState values and the current badge status appear.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

}
