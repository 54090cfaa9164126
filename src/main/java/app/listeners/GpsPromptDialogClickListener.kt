/*
 * Closes a prompt dialog on the home screen in both branches. Only when requestCount is 1 does it
 * also record a click, select action 1, and go to the selected screen or the location prompt,
 * depending on whether GPS is enabled.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.location.LocationManager
import android.view.View
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.activity.HomeActivity

class GpsPromptDialogClickListener(private val activity: HomeActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // requestCount is left unchanged here, so while it stays 1 every click takes this path.
        if (activity.requestCount == 1) {
            dialog.dismiss()
            // Requires the application instance to be set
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
        } else {
            dialog.dismiss()
        }
    }
}
