/*
 * On a tap from the start screen, this makes sure fine location permission is held, and then that
 * GPS is on, before showing an interstitial ad with OpenMapAction as its follow-up. Without
 * permission it only requests it, so the user must tap again after granting. The grant result is
 * delivered to StartActivity, not here. Without GPS it shows the same non-cancelable enable-GPS
 * dialog used on the home screen.
 */
package splash

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ads.InterstitialAds
import com.example.altimeterapplication.ui.activities.splash.StartActivity
import home.CancelDialogClickListener
import home.LocationSettingsClickListener
import home.OpenMapAction
import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R

class StartLocationClickListener(private val activity: StartActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The rationale result is ignored; the permission is requested either way
            ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
            // Request code 1 identifies this request in the activity's permission-result callback.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
        } else {
            val locationManager: LocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A granted permission with GPS turned off still leads to the dialog rather than the
            // ad.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val interstitial = activity.getString(R.string.interstitial)
                InterstitialAds.InterstitialLoader.show(activity, activity, interstitial, OpenMapAction(activity))
            } else {
                val alertDialogBuilder = AlertDialog.Builder(activity)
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
}
