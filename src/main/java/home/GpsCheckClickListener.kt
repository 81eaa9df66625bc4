/*
 * On a tap, this opens the compass screen if the GPS provider is enabled. Otherwise it shows a
 * dialog asking whether to enable GPS, with Yes handled by LocationSettingsClickListener and No by
 * CancelDialogClickListener. GPS state is read fresh on each click, so turning GPS on and tapping
 * again goes straight to the compass.
 */
package home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import com.example.altimeterapplication.ui.activities.compass.CompassActivity
import com.example.altimeterapplication.ui.activities.home.HomeActivity

class GpsCheckClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val locationManager: LocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val intent = Intent(activity, CompassActivity::class.java)
            activity.startActivity(intent)
        } else {
            val alertDialogBuilder = AlertDialog.Builder(activity)
            // Back presses and outside taps cannot dismiss this dialog, so one of its two buttons
            // must be chosen.
            alertDialogBuilder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                    LocationSettingsClickListener(activity))
                .setNegativeButton("No",
                    CancelDialogClickListener())
            val alert: AlertDialog = alertDialogBuilder.create()
            alert.show()
        }
    }
}
