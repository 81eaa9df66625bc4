package compass

import androidx.cardview.widget.CardView
import app.ads.AdUtils
import c4.b_2.c_2
import com.example.altimeterapplication.ui.activities.compass.CompassActivity
import com.google.android.gms.ads.nativead.NativeAdView
import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R
import x4.s30

class CompassNativeAdCallback(private val activity: CompassActivity) : c_2 {
    override fun a(s: s30) {
        val frameLayout = activity.findViewById<CardView>(R.id.cardViewNative)!!
        // The view is inflated with no parent, so the card's default layout params apply once it
        // is added.
        val adView = activity.layoutInflater
            .inflate(R.layout.admob_banner_native, null) as NativeAdView
        AdUtils.populateNativeAdView(s, adView)
        // Clearing the card first lets a newer ad replace the old one instead of stacking beside
        // it.
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }

}
