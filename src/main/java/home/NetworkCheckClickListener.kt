/*
 * On a tap, this checks for an active Wi-Fi or cellular connection. If one exists, it shows an
 * interstitial ad through InterstitialAds.InterstitialLoader, with OpenMapAction passed as the
 * follow-up action; otherwise it shows a short offline toast. The check is split by API level
 * because activeNetwork exists only from Android M.
 */
package home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.widget.Toast
import app.ads.InterstitialAds
import com.example.altimeterapplication.ui.activities.home.HomeActivity
import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R

class NetworkCheckClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val connectivityManager: ConnectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isNetworkAvailable: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
            // Only Wi-Fi and cellular transports count, so an Ethernet-only connection reads as
            // offline. Null capabilities fall back to false on both sides of the or.
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                    || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            // Below Android M, any connected network counts, whatever its transport.
            networkInfo?.isConnected ?: false
        }

        if (isNetworkAvailable) {
            val interstitialAd = activity.getString(R.string.interstitial)

            InterstitialAds.InterstitialLoader.show(activity, activity, interstitialAd, OpenMapAction(activity))

        } else {
            Toast.makeText(activity, "Currently you are offline.Please turn on your internet connection.", Toast.LENGTH_SHORT).show()
        }
    }
}
