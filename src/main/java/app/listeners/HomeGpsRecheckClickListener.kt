/*
 * When the home activity reports location permission, records a click, selects action 1, and opens
 * the selected screen or the location prompt depending on GPS. Without permission it counts the
 * request and shows the location dialog.
 */
package app.listeners

import android.content.Context
import android.location.LocationManager
import android.view.View
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.activity.HomeActivity

class HomeGpsRecheckClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.hasLocationPermission()) {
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
            // Starting from 0 this makes requestCount 1, which is the value the home dialog
            // listeners check before they go on to the GPS routing.
            activity.requestCount = activity.requestCount + 1
            activity.showLocationDialog()
        }
    }
}
