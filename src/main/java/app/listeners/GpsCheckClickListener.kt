/*
 * Records a click and marks action 1 as selected on the owner. It then opens the selected screen
 * when the GPS provider is enabled, and otherwise shows the location prompt dialog.
 */
package app.listeners

import android.content.Context
import android.location.LocationManager
import android.view.View
import daily.detail.wificonnectionanywhere.MyApplication

class GpsCheckClickListener(private val owner: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Requires the application instance to be set
        MyApplication.instance!!
        MyApplication.registerClick()
        // The selection is stored before the check, so it is already in place whichever branch
        // runs.
        owner.selectedAction = 1
        MyApplication.instance!!
        val locationManager = owner.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled("gps")) {
            owner.openSelectedScreen()
        } else {
            MainActivity.showLocationPromptDialog(owner)
        }
    }
}
