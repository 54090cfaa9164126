/*
 * Records a click on the home screen and selects action 1. It then opens the selected screen when
 * the GPS provider is enabled, or shows the location prompt otherwise. There is no permission
 * check and no change to requestCount here.
 */
package app.listeners

import android.content.Context
import android.location.LocationManager
import android.view.View
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.activity.HomeActivity

class HomeGpsClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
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
    }
}
