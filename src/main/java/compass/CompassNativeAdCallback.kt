/*
 * When a native ad finishes loading, this inflates the native ad layout, lets AdUtils fill it from
 * the loaded ad, and puts it into the compass screen's ad card.
 */
package compass

import androidx.cardview.widget.CardView
import app.ads.AdUtils
import com.example.altimeterapplication.ui.activities.compass.CompassActivity
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.NativeAdImpl
import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R

class CompassNativeAdCallback(private val activity: CompassActivity) : OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(s: NativeAdImpl) {
        val frameLayout = activity.findViewById<CardView>(R.id.cardViewNative)!!
        val adView = activity.layoutInflater
            .inflate(R.layout.admob_banner_native, null) as NativeAdView
        AdUtils.populateNativeAdView(s, adView)
        // Clearing the card first keeps it holding a single ad view when ads load more than once.
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }

}
