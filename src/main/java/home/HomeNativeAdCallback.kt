/*
 * Builds the home screen's native ad by hand. It inflates the ad layout and fills the headline,
 * body, icon and call-to-action from the loaded ad. It then registers the ad with the NativeAdView
 * and puts the view in the home ad card in place of any earlier one. Each optional asset the ad
 * lacks has its view hidden rather than left empty.
 */
package home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.example.altimeterapplication.ui.activities.home.HomeActivity
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.NativeAdImageImpl
import com.google.android.gms.internal.ads.NativeAdImpl
import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R

class HomeNativeAdCallback(private val activity: HomeActivity) : OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(s: NativeAdImpl) {
        val frameLayout = activity.findViewById<CardView>(R.id.cardViewNative)!!
        val adView = activity.layoutInflater
            .inflate(R.layout.admob_banner_native, null) as NativeAdView

        // All four child ids must exist in the inflated layout; a missing one throws at the
        // non-null assertion.
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)!!
        val icon = adView.findViewById<ImageView>(R.id.ad_app_icon)!!
        val adBody = adView.findViewById<TextView>(R.id.ad_body)!!
        val callToAction = adView.findViewById<TextView>(R.id.ad_call_to_action)!!

        headlineView.text = s.headline

        if (s.body == null) {
            // Hiding the body needs no matching VISIBLE reset, because each load inflates a fresh
            // layout.
            adBody.visibility = View.GONE
        }  else {
            adBody.text = s.body
        }

        if (s.icon == null) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            val image: NativeAdImageImpl = s.icon!!
            icon.setImageDrawable(image.drawable)
        }

        if (s.callToAction == null) {
            callToAction.visibility = View.GONE
        } else {
            callToAction.visibility = View.VISIBLE
            callToAction.text = s.callToAction
            // Registering the button as the call-to-action view lets the ad SDK handle clicks on
            // it.
            adView.callToActionView = callToAction
        }

        // This is called after the asset views are registered, so the SDK links those views to
        // this ad.
        adView.setNativeAd(s)
        adView.visibility = View.VISIBLE

        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }
}
