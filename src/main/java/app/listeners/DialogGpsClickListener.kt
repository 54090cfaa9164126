/*
 * Closes a dialog on the home screen. Only when requestCount is exactly 1 does it also record a
 * click, select action 1, and then either open the selected screen if the GPS provider is enabled
 * or show the location prompt.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.location.LocationManager
import android.view.View
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.activity.HomeActivity

class DialogGpsClickListener(private val activity: HomeActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Requires the application instance to be set
        MyApplication.instance!!
        dialog.dismiss()
        if (activity.requestCount == 1) {
            MyApplication.instance!!
            MyApplication.registerClick()
            activity.selectedAction = 1
            MyApplication.instance!!
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled("gps")) {
                activity.openSelectedScreen()
            } else {
                MainActivity.showLocationPromptDialog(activity)
            }
            // Resetting to 0 means a later click only closes the dialog, until requestCount is 1
            // again.
            activity.requestCount = 0
        }
    }
}
