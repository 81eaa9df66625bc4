/*
 * Shows an altimeter screen: a fused-location callback feeds GPS altitude, coordinates, accuracy
 * and a geocoded address, while pressure-sensor readings drive two rotating needles and a pressure
 * readout, and the orientation sensor turns a compass dial. Sensor and location callbacks only
 * store values on the activity and call the update helpers in the companion object, which read
 * unit choices from shared preferences and write the TextViews. A 20 ms Handler loop eases the
 * dial toward the latest heading between onResume and onPause. The geoid grid is loaded in
 * onCreate before any location can arrive, because GPS altitude is corrected with
 * GeoidGrid.getElevation.
 */
package com.example.altimeterapplication.ui.activities.altimeter

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import base.BaseMapActivity
import com.example.altimeterapplication.helper.CustomCompassView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import databinding.AltimeterBinding
import geo.AltitudeSensor
import geo.CompassLabels
import geo.GeoPoint
import geo.GeoidGrid
import java.io.BufferedInputStream
import java.io.InputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R

/**
 * Apart from AddressTask.doInBackground, everything here runs on the main thread. The fields below
 * are shared between sensor callbacks, broadcast receivers, the compass loop and the needle
 * animations.
 */
class AltimeterActivity : BaseMapActivity(), View.OnClickListener {

    lateinit var binding: AltimeterBinding
    /**
     * Last barometric altitude in metres from requestBarometerAltitude; updateAltitudeDisplay
     * converts it to the chosen unit.
     */
    var baroAltitude = 0.0
    /**
     * Altitude in the display unit modulo 1000, which drives the large needle; 1234 gives 234.
     */
    var remainderAltitude = 0.0
    /**
     * Altitude in the display unit divided by 1000, which drives the small needle; 1234 gives
     * 1.234.
     */
    var thousandsAltitude = 0.0
    /**
     * Values the needles were last animated to, used as the start of the next RotateAnimation;
     * zeroing them together with the needle rotation makes the next sweep start from zero.
     */
    var previousRemainder = 0.0
    var previousThousands = 0.0
    var clipboardManager: ClipboardManager? = null
    /**
     * Last address line shown; it is compared ignoring case so an unchanged address does not
     * rewrite the TextView.
     */
    var address = ""
    /**
     * Latest fix from the fused provider; it is null until the first callback, and the readers
     * below check for that.
     */
    var location: Location? = null
    /**
     * Latest pressure from AltitudeSensor; 0.0 means no reading yet, and updatePressureDisplay
     * then skips the barometer altitude.
     */
    var pressure = 0.0
    var altitudeSensor: AltitudeSensor? = null
    /**
     * animating is true while a needle rotation runs; an altitude arriving then sets
     * animationPending instead of starting another animation.
     */
    var animationPending = false
    var animating = false
    var gpsEnabled = false
    var compassView: CustomCompassView? = null
    var copyReadingsButton: ImageView? = null
    var largeNeedle: ImageView? = null
    var smallNeedle: ImageView? = null
    var shareButton: ImageView? = null
    var locationListener: LocationCallback? = null
    var locationManager: LocationManager? = null
    var locationRequest: LocationRequest? = null
    /**
     * Guards requestLocationUpdates so that onResume and the permission callback register the
     * callback at most once.
     */
    var locationRequested = false
    var handler: Handler? = null
    /**
     * Current dial rotation in degrees, kept in [0, 360) and moved toward targetAngle a fraction
     * at a time by CompassRunnable.
     */
    var compassAngle = 0f
    var fusedLocationClient: FusedLocationProviderClient? = null
    var interpolator: AccelerateInterpolator? = null
    var orientationSensor: Sensor? = null
    var sensorManager: SensorManager? = null
    /**
     * Dial rotation wanted by the latest orientation event, in [0, 360).
     */
    var targetAngle = 0f
    var directionHelper: CompassLabels? = null
    var northText: TextView? = null
    var apiAltitudeText: TextView? = null
    var addressText: TextView? = null
    var pressureText: TextView? = null
    var barometerText: TextView? = null
    var elevationAccText: TextView? = null
    var gpsAltitudeText: TextView? = null
    var horizontalAccText: TextView? = null
    var latitudeText: TextView? = null
    var longitudeText: TextView? = null
    /**
     * Receivers and listeners are created with the activity, so the same instances can be
     * unregistered in onPause and onDestroy.
     */
    val providerReceiver: ProviderChangeReceiver = ProviderChangeReceiver()
    var compassRunnable: CompassRunnable = CompassRunnable()
    val orientationListener: OrientationListener = OrientationListener()
    var unitsReceiver: UnitsChangeReceiver = UnitsChangeReceiver()

    /**
     * Reacts to location provider changes: while GPS is enabled it asks again for location
     * permissions under request code 100, and onRequestPermissionsResult handles the answer.
     */
    inner class ProviderChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                this@AltimeterActivity.gpsEnabled =
                    this@AltimeterActivity.locationManager!!.isProviderEnabled("gps")
                this@AltimeterActivity.locationManager!!.isProviderEnabled("network")
                if (gpsEnabled) {
                    ActivityCompat.requestPermissions(
                        this@AltimeterActivity,
                        arrayOf(
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"
                        ),
                        100
                    )
                }
            }
        }
    }

    /**
     * Eases the compass dial toward targetAngle and refreshes the heading label, one step per 20
     * ms tick.
     */
    inner class CompassRunnable : Runnable {
        override fun run() {
            if (compassView != null && compassAngle != targetAngle) {
                // Unwraps the target so the dial turns the short way round. From 350 to 10 the
                // difference is -340, so the target becomes 370 and the dial moves +20 instead of
                // -340.
                val target = if (targetAngle - compassAngle > 180.0f) {
                    targetAngle - 360.0f
                } else if (targetAngle - compassAngle < -180.0f) {
                    targetAngle + 360.0f
                } else {
                    targetAngle
                }
                var diff = target - compassAngle
                if (abs(diff) > 1.0f) {
                    diff = if (diff > 0.0f) 1.0f else -1.0f
                }
                // Moves a fraction of the remaining gap on each tick. diff has already been
                // clamped to ±1, so the interpolation input here is 0.3, which
                // AccelerateInterpolator maps to 0.09; a 20° gap therefore closes by 1.8° per
                // tick.
                val remaining = (target - compassAngle) * interpolator!!.getInterpolation(
                    if (abs(diff) > 1.0f) 0.4f else 0.3f
                )
                // Adding 720 before the modulo keeps the result non-negative. 350 + 1.8 gives
                // 351.8, and 359.5 + 1.8 wraps to 1.3.
                compassAngle = (compassAngle + remaining + 720.0f) % 360.0f
                if (northText != null) {
                    var label: String? = null
                    if (directionHelper != null) {
                        // The dial turns opposite to the heading, so 360 minus its angle gives the
                        // heading back; a dial at 270 shows 90. Because the angle is below 360,
                        // degree runs from 0 to 360.
                        val degree = abs(360.0f - compassAngle).toInt()
                        // binary search for the direction label closest to the heading
                        var low = 0
                        // Searches indexes 0 to 8 of CompassLabels.degrees. When degree lies
                        // strictly between two neighbouring entries, it takes the closer one, and
                        // ties go to the higher index.
                        var high = 9
                        var result = 0
                        while (low < high) {
                            result = (low + high) / 2
                            if (degree < CompassLabels.degrees[result]) {
                                if (result > 0 && degree > CompassLabels.degrees[result - 1]) {
                                    result =
                                        if (degree - CompassLabels.degrees[result - 1] < CompassLabels.degrees[result] - degree) {
                                            result - 1
                                        } else {
                                            result
                                        }
                                    break
                                }
                                high = result
                            } else if (result < 8 && degree < CompassLabels.degrees[result + 1]) {
                                result =
                                    if (degree - CompassLabels.degrees[result] < CompassLabels.degrees[result + 1] - degree) {
                                        result
                                    } else {
                                        result + 1
                                    }
                                break
                            } else {
                                low = result + 1
                            }
                        }
                        // If the loop ended without a break, result is the last midpoint tried.
                        // The label is the degree, a degree sign and the name at that index, for
                        // example "90° " plus the name.
                        label = StringBuilder().append(degree.toString()).append("° ")
                            .append(CompassLabels.names!![result]).toString()
                    }
                    northText!!.text = label
                }
                // The custom view draws from its angle field, so invalidate is needed for the new
                // angle to appear.
                compassView!!.angle = compassAngle
                compassView!!.invalidate()
            }
            // The runnable reposts itself every 20 ms whether or not the dial moved, until onPause
            // removes it.
            handler?.postDelayed(this, 20L)
        }
    }

    /**
     * Stores only the wanted dial angle; CompassRunnable does the smoothing.
     */
    inner class OrientationListener : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

        override fun onSensorChanged(event: SensorEvent) {
            // values[0] is the azimuth of the orientation sensor. Negating it turns the dial
            // against the heading, and adding 720 then taking modulo 360 keeps it in range, so an
            // azimuth of 90 gives 270.
            targetAngle = (-event.values[0] * 1.0f + 720.0f) % 360.0f
        }
    }

    /**
     * On a unit change, it rewrites every unit-dependent text and resets both needles to zero, so
     * the next animation sweeps from zero to the altitude in the new unit.
     */
    inner class UnitsChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null && "unitsSettingsChanged" == intent.action) {
                updateCoordinates()
                updateAccuracyTexts()
                updatePressureDisplay(this@AltimeterActivity)
                // Clearing animating lets updateAltitudeDisplay start a fresh animation at once
                // instead of marking it pending.
                animating = false
                previousThousands = 0.0
                previousRemainder = 0.0
                largeNeedle!!.rotation = 0.0f
                smallNeedle!!.rotation = 0.0f
                updateAltitudeDisplay(this@AltimeterActivity)
                if (location != null) {
                    // Applies the same geoid correction as the location callback, redrawn in the
                    // new unit.
                    setAltitudeText(gpsAltitudeText, location!!.altitude - GeoidGrid.getElevation(GeoPoint(location!!.latitude, location!!.longitude)))
                }
            }
        }
    }

    /**
     * Writes an altitude given in metres, converting it to feet when the "altitude" preference is
     * "feet". The value is truncated toward zero, so 100.9 m shows 331 in feet mode and -0.5 shows
     * 0.
     */
    @SuppressLint("SetTextI18n")
    fun setAltitudeText(view: TextView?, altitude: Double) {
        val value = if (context!!.getSharedPreferences("main", 0).getString("altitude", "meter") == "feet")
            altitude * 3.28084 else altitude
        view!!.text = "" + value.toInt()
    }

    /**
     * Shows the fix's horizontal accuracy with two decimals and, as elevation accuracy, 0.025
     * times that value. 10 m in feet mode gives 32.81 and 0.82 ft. Nothing changes while there is
     * no fix.
     */
    @SuppressLint("SetTextI18n")
    fun updateAccuracyTexts() {
        if (location != null && horizontalAccText != null && elevationAccText != null) {
            val unit = context!!.getSharedPreferences("main", 0).getString("altitude", "meter")
            var accuracy = location!!.accuracy.toDouble()
            val suffix: String
            if (unit == "feet") {
                accuracy *= 3.28084
                suffix = " ft"
            } else {
                suffix = " m"
            }
            horizontalAccText!!.text = String.format(Locale.ENGLISH, "%.2f", accuracy) + " " + suffix
            elevationAccText!!.text = String.format(Locale.ENGLISH, "%.2f", accuracy * 0.025) + " " + suffix
        }
    }

    /**
     * Formats latitude and longitude as six-decimal degrees when the "gpsCoordFormat" preference
     * is 0. Otherwise it uses whole degrees, minutes and seconds with a hemisphere letter.
     */
    @SuppressLint("WrongConstant")
    fun updateCoordinates() {
        if (location != null) {
            // If preferences is null, the comparison is false, so the degrees-minutes-seconds form
            // is used.
            val decimal = preferences?.getInt(context!!, "gpsCoordFormat") == 0
            if (decimal) {
                latitudeText!!.text = String.format(Locale.ENGLISH, "%.6f", location!!.latitude)
                longitudeText!!.text = String.format(Locale.ENGLISH, "%.6f", location!!.longitude)
                return
            }
            // convert works on the absolute value and yields degrees, minutes and seconds
            // separated by colons; the sign returns below as N/S or E/W.
            val convert = Location.convert(abs(location!!.latitude), Location.FORMAT_SECONDS)
            val convert2 = Location.convert(abs(location!!.longitude), Location.FORMAT_SECONDS)
            val latParts = convert.split(":").toTypedArray()
            val lngParts = convert2.split(":").toTypedArray()
            // The seconds are cut at the default locale's decimal separator, or kept whole if none
            // is found. For latitude -33.8688 this gives 33° 52' 7'' S.
            val decimalSeparator =
                (NumberFormat.getInstance() as DecimalFormat).decimalFormatSymbols.decimalSeparator
            val latDirection = if (location!!.latitude < 0.0) "S" else "N"
            val lngDirection = if (location!!.longitude < 0.0) "W" else "E"
            latitudeText!!.text = StringBuilder().append(latParts[0]).append("° ").append(latParts[1]).append("' ")
                .append(
                    latParts[2].substring(
                        0,
                        if (latParts[2].indexOf(decimalSeparator) == -1) latParts[2].length
                        else latParts[2].indexOf(decimalSeparator)
                    )
                )
                .append("'' ").append(latDirection).toString()
            longitudeText!!.text = StringBuilder().append(lngParts[0]).append("° ").append(lngParts[1]).append("' ")
                .append(
                    lngParts[2].substring(
                        0,
                        if (lngParts[2].indexOf(decimalSeparator) == -1) lngParts[2].length
                        else lngParts[2].indexOf(decimalSeparator)
                    )
                )
                .append("'' ").append(lngDirection).toString()
        }
    }

    /**
     * Builds a plain-text summary of the shown readings and hands it to the system share chooser.
     */
    @SuppressLint("WrongConstant")
    fun shareReadings(view: View) {
        try {
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            var readings = "GPS Altitude: " + gpsAltitudeText!!.text.toString() +
                    "\nAPI Altitude: " + apiAltitudeText!!.text
            // Barometer lines appear only while the pressure text is visible; onSensorUnavailable
            // hides it on devices without a pressure sensor.
            if (pressureText!!.visibility == View.VISIBLE) {
                readings = readings + "\nBarometer Altitude: " + barometerText!!.text
            }
            readings = readings + "\nLatitude: " + latitudeText!!.text.toString() +
                    "\nLongitude:" + longitudeText!!.text.toString() +
                    "\nHorizontal Accuracy: " + horizontalAccText!!.text.toString() +
                    "\nElevation Accuracy: " + elevationAccText!!.text
            if (pressureText!!.visibility == View.VISIBLE) {
                readings = readings + "\nAtmosphere Pressure: " + pressureText!!.text
            }
            readings = readings + "\nAddress: " + addressText!!.text
            // The text ends with the app name and a store link that ends in the package name.
            val builder = StringBuilder().append(readings).append("\n\n")
                .append(resources.getString(R.string.app_name))
                .append("\n\nhttps://play.google.com/store/apps/details?id=")
            intent.putExtra("android.intent.extra.TEXT", builder.append(context?.packageName).toString())
            // The inner catch reports that no app can take the share. The outer catch only logs
            // failures while the text is built.
            try {
                startActivity(Intent.createChooser(intent, "choose one"))
            } catch (e: Exception) {
                showToast("No app found to start share process")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the same text as shareReadings and puts it on the clipboard as a plain-text clip
     * labelled Readings.
     */
    @SuppressLint("WrongConstant")
    fun copyReadings(view: View) {
        try {
            var readings = "GPS Altitude: " + gpsAltitudeText!!.text.toString() +
                    "\nAPI Altitude: " + apiAltitudeText!!.text
            if (pressureText!!.visibility == View.VISIBLE) {
                readings = readings + "\nBarometer Altitude: " + barometerText!!.text
            }
            readings = readings + "\nLatitude: " + latitudeText!!.text.toString() +
                    "\nLongitude:" + longitudeText!!.text.toString() +
                    "\nHorizontal Accuracy: " + horizontalAccText!!.text.toString() +
                    "\nElevation Accuracy: " + elevationAccText!!.text
            if (pressureText!!.visibility == View.VISIBLE) {
                readings = readings + "\nAtmosphere Pressure: " + pressureText!!.text
            }
            val manager = clipboardManager!!
            val builder = StringBuilder().append(readings).append("\nAddress: ")
                .append(addressText!!.text as Any?).append("\n\n")
                .append(resources.getString(R.string.app_name))
                .append("\n\nhttps://play.google.com/store/apps/details?id=")
            manager.setPrimaryClip(
                ClipData.newPlainText("Readings", builder.append(context?.packageName).toString())
            )
            showToast("Readings copied")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes a fresh barometric reading only while a network connection is active. The needles are
     * first reset to zero, so the new value is swept in from zero.
     */
    fun refreshAltitude(view: View) {
        val connectivityManager = context!!.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            animating = false
            previousThousands = 0.0
            previousRemainder = 0.0
            largeNeedle!!.rotation = 0.0f
            smallNeedle!!.rotation = 0.0f
            requestBarometerAltitude()
            return
        }
        showToast("No Internet Available!")
    }

    /**
     * Inflates the layout, checks the required views, wires up views, sensors and callbacks, and
     * then asks for location permission. Location updates start later, in
     * onRequestPermissionsResult or onResume.
     */
    @SuppressLint("WrongConstant")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_altimeter, null, false)
        val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
        val clBM = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clBM)
        val navRefresh = ViewBindings.findChildViewById<ImageView>(view, R.id.ivNavRefresh)
        val pressureHeader = ViewBindings.findChildViewById<TextView>(view, R.id.tvAirPressureHeader)
        val vd1 = ViewBindings.findChildViewById<View>(view, R.id.vd1)
        val vd2 = ViewBindings.findChildViewById<View>(view, R.id.vd2)
        val vd3 = ViewBindings.findChildViewById<View>(view, R.id.vd3)
        val vd4 = ViewBindings.findChildViewById<View>(view, R.id.vd4)
        // the first required view that is missing from the layout
        val missingId: Int? = when {
            ViewBindings.findChildViewById<TextView>(view, R.id.adView) == null -> R.id.adView
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.altimeter_banner_layout) == null ->
                R.id.altimeter_banner_layout
            back == null -> R.id.back
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clAPI) == null -> R.id.clAPI
            clBM == null -> R.id.clBM
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clGPS) == null -> R.id.clGPS
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clReadings) == null -> R.id.clReadings
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) == null ->
                R.id.constraintLayout
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivAPI) == null -> R.id.ivAPI
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivBM) == null -> R.id.ivBM
            ViewBindings.findChildViewById<CustomCompassView>(view, R.id.ivCompass) == null -> R.id.ivCompass
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivCopyReadings) == null -> R.id.ivCopyReadings
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivGPS) == null -> R.id.ivGPS
            navRefresh == null -> R.id.ivNavRefresh
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivNeedleLarge) == null -> R.id.ivNeedleLarge
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivNeedleSmall) == null -> R.id.ivNeedleSmall
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivShareReadings) == null -> R.id.ivShareReadings
            ViewBindings.findChildViewById<TextView>(view, R.id.tvAPI) == null -> R.id.tvAPI
            ViewBindings.findChildViewById<TextView>(view, R.id.tvAPIFooter) == null -> R.id.tvAPIFooter
            ViewBindings.findChildViewById<TextView>(view, R.id.tvAddress) == null -> R.id.tvAddress
            ViewBindings.findChildViewById<TextView>(view, R.id.tvAirPressure) == null -> R.id.tvAirPressure
            pressureHeader == null -> R.id.tvAirPressureHeader
            ViewBindings.findChildViewById<TextView>(view, R.id.tvBM) == null -> R.id.tvBM
            ViewBindings.findChildViewById<TextView>(view, R.id.tvBMFooter) == null -> R.id.tvBMFooter
            ViewBindings.findChildViewById<TextView>(view, R.id.tvEleAcc) == null -> R.id.tvEleAcc
            ViewBindings.findChildViewById<TextView>(view, R.id.tvGPS) == null -> R.id.tvGPS
            ViewBindings.findChildViewById<TextView>(view, R.id.tvGPSFooter) == null -> R.id.tvGPSFooter
            ViewBindings.findChildViewById<TextView>(view, R.id.tvHoriAcc) == null -> R.id.tvHoriAcc
            ViewBindings.findChildViewById<TextView>(view, R.id.tvLat) == null -> R.id.tvLat
            ViewBindings.findChildViewById<TextView>(view, R.id.tvLng) == null -> R.id.tvLng
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_north) == null -> R.id.txt_north
            vd1 == null -> R.id.vd1
            vd2 == null -> R.id.vd2
            vd3 == null -> R.id.vd3
            vd4 == null -> R.id.vd4
            else -> null
        }
        // A layout that lacks any listed ID fails at once, with the resource name of the first
        // missing view in the message.
        if (missingId != null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        val rootLayout = view as ConstraintLayout
        // These non-null assertions hold because each view was checked in the when above.
        binding = AltimeterBinding(rootLayout, back!!, clBM!!, navRefresh!!, pressureHeader!!, vd1!!, vd2!!, vd3!!, vd4!!)
        setContentView(rootLayout)
        binding.back.setOnClickListener { finish() }
        // Handler() binds to the looper of the creating thread, here the main one, so
        // CompassRunnable runs on the UI thread.
        handler = Handler()
        sensorManager = context?.getSystemService("sensor") as SensorManager
        orientationSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        clipboardManager = context!!.getSystemService("clipboard") as ClipboardManager?
        smallNeedle = findViewById(R.id.ivNeedleSmall)
        largeNeedle = findViewById(R.id.ivNeedleLarge)
        compassView = findViewById(R.id.ivCompass)
        shareButton = findViewById(R.id.ivShareReadings)
        copyReadingsButton = findViewById(R.id.ivCopyReadings)
        northText = findViewById(R.id.txt_north)
        apiAltitudeText = findViewById(R.id.tvAPI)
        gpsAltitudeText = findViewById(R.id.tvGPS)
        barometerText = findViewById(R.id.tvBM)
        latitudeText = findViewById(R.id.tvLat)
        longitudeText = findViewById(R.id.tvLng)
        horizontalAccText = findViewById(R.id.tvHoriAcc)
        elevationAccText = findViewById(R.id.tvEleAcc)
        pressureText = findViewById(R.id.tvAirPressure)
        addressText = findViewById(R.id.tvAddress)
        directionHelper = CompassLabels(context!!)
        // Without an orientation sensor, the dial and heading label are hidden. onResume then
        // never registers the listener, so targetAngle stays 0 and the loop leaves the dial alone.
        if (orientationSensor == null) {
            compassView?.visibility = View.GONE
            northText!!.visibility = View.GONE
        }
        addressText!!.isSelected = true
        // The grid must be loaded before location updates can start, because the location callback
        // subtracts GeoidGrid.getElevation.
        loadGeoidGrid(this)
        shareButton!!.setOnClickListener { shareReadings(it) }
        copyReadingsButton!!.setOnClickListener { copyReadings(it) }
        locationManager = context?.getSystemService("location") as LocationManager?
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // High accuracy at a one-second interval. onResume uses this request; the permission
        // callback builds its own with the same interval.
        val request = LocationRequest.create()
        locationRequest = request
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        request.setInterval(1000L)
        locationListener = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val newLocation = locationResult.lastLocation
                if (newLocation != null) {
                    // A fix at the same latitude and longitude as the last one skips the text
                    // updates, the broadcast and geocoding.
                    if (!(location != null &&
                                newLocation.latitude == location!!.latitude &&
                                newLocation.longitude == location!!.longitude)
                    ) {
                        location = newLocation
                        updateAccuracyTexts()
                        updateCoordinates()
                        // GPS gives the height above the ellipsoid; subtract the geoid offset
                        setAltitudeText(
                            gpsAltitudeText,
                            location!!.altitude - GeoidGrid.getElevation(GeoPoint(location!!.latitude, location!!.longitude))
                        )
                        // This broadcast is restricted to the app's own package and hands the new
                        // fix to the rest of the app.
                        val intent = Intent("currentLocationChanged")
                        intent.setPackage(packageName)
                        intent.putExtra("currentLocation", location)
                        sendBroadcast(intent)
                        // Geocoding runs off the main thread, and each new position starts a new
                        // task.
                        AddressTask().execute("")
                    }
                    // This runs on every fix, even an unchanged one, and registers a fresh
                    // one-shot pressure listener each time.
                    requestBarometerAltitude()
                }
            }
        }
        binding.ivNavRefresh.setOnClickListener { refreshAltitude(it) }
        altitudeSensor = AltitudeSensor(context!!)
        // AltitudeSensor delivers pressure values that updatePressureDisplay treats as hPa.
        // onSensorUnavailable is also called from onResume when the device has no pressure sensor.
        altitudeSensor!!.listener = object : AltitudeSensor.Listener {
            override fun onPressureChanged(pressure: Float) {
                this@AltimeterActivity.pressure = pressure.toDouble()
                updatePressureDisplay(this@AltimeterActivity)
            }

            override fun onReset() {}

            override fun onSensorUnavailable() {
                // no barometer on this device: hide the pressure readings
                binding.clBM.visibility = View.GONE
                binding.tvAirPressureHeader.visibility = View.GONE
                pressureText?.visibility = View.GONE
            }
        }
        // Request code 100 is shared with ProviderChangeReceiver; the answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this,
            arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
            100
        )
        // providerReceiver re-prompts for permission while GPS is enabled, and unitsReceiver picks
        // up unit changes made elsewhere in the app. Both are unregistered in onDestroy.
        val filter = IntentFilter("android.location.PROVIDERS_CHANGED")
        filter.addAction("android.intent.action.PROVIDER_CHANGED")
        registerReceiver(providerReceiver, filter)
        registerReceiver(unitsReceiver, IntentFilter("unitsSettingsChanged"))
        compassAngle = 0.0f
        targetAngle = 0.0f
        interpolator = AccelerateInterpolator()
    }

    /**
     * Location updates stop only here, not in onPause, so fixes keep arriving while the activity
     * is in the background.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (fusedLocationClient != null) {
            fusedLocationClient!!.removeLocationUpdates(locationListener!!)
        }
        unregisterReceiver(providerReceiver)
        unregisterReceiver(unitsReceiver)
    }

    /**
     * Stops the pressure and orientation listeners and the 20 ms compass loop; onResume restarts
     * all three.
     */
    override fun onPause() {
        super.onPause()
        val sensor = altitudeSensor
        if (sensor != null) {
            sensor.sensorManager.unregisterListener(sensor)
        }
        if (orientationSensor != null) {
            sensorManager!!.unregisterListener(orientationListener)
        }
        handler?.removeCallbacks(compassRunnable)
    }

    /**
     * Starts location updates when both permissions are granted. Results are read by index in the
     * order requested, coarse then fine, and 0 means granted.
     */
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result carries no decision, so nothing changes.
        if (grantResults.isEmpty()) {
            return
        }
        if (requestCode == 100) {
            if (grantResults[0] == 0 && grantResults[1] == 0) {
                val request = LocationRequest.create()
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                request.setInterval(1000L)
                // locationRequested prevents a second registration when onResume has already
                // started updates.
                if (!locationRequested) {
                    fusedLocationClient!!.requestLocationUpdates(request, locationListener!!, Looper.myLooper()!!)
                    locationRequested = true
                }
                return
            }
            showToast("Plz enable location permissions")
        }
    }

    /**
     * Handles a permission granted earlier: updates start here without a new prompt, and the flag
     * stops this from repeating on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (!locationRequested &&
            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0 &&
            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
        ) {
            fusedLocationClient!!.requestLocationUpdates(locationRequest!!, locationListener!!, Looper.myLooper()!!)
            locationRequested = true
        }
        val sensor = altitudeSensor
        if (sensor != null) {
            // With no pressure sensor, the barometer views are hidden before the listener is
            // registered.
            if (sensor.pressureSensor == null) {
                sensor.listener!!.onSensorUnavailable()
            }
            sensor.sensorManager.registerListener(sensor, sensor.pressureSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        val orientation = orientationSensor
        if (orientation != null) {
            sensorManager!!.registerListener(orientationListener, orientation, SensorManager.SENSOR_DELAY_GAME)
        }
        // Starts the compass loop; the runnable reposts itself until onPause removes it.
        handler?.postDelayed(compassRunnable, 20L)
    }

    /**
     * Rotates a needle about its centre from from/scale to to/scale degrees over two seconds and
     * keeps the end pose. With scale 2.7777777, a value of 234 maps to about 84°; with 0.02777778,
     * a value of 1.234 maps to about 44°.
     */
    fun animateNeedle(view: ImageView?, from: Double, to: Double, scale: Float) {
        val animation: Animation = RotateAnimation(
            from.toFloat() / scale, to.toFloat() / scale,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 2000L
        animation.repeatCount = 0
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            // Both needles share this listener logic. The first animation to end while a reading
            // is pending starts the next pair, so of the readings that arrive during an animation
            // only the latest is shown.
            override fun onAnimationEnd(animation: Animation) {
                animating = false
                // a newer reading arrived while animating: move on to it
                if (animationPending) {
                    animationPending = false
                    animateNeedle(largeNeedle, previousRemainder, remainderAltitude, 2.7777777f)
                    animateNeedle(smallNeedle, previousThousands, thousandsAltitude, 0.02777778f)
                    previousRemainder = remainderAltitude
                    previousThousands = thousandsAltitude
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {
                animating = true
            }
        })
        view!!.startAnimation(animation)
    }

    /**
     * Registers a one-shot pressure listener and converts the first reading to metres using a
     * sea-level pressure of 1013.25 hPa. It then updates the API altitude text and the needles.
     */
    fun requestBarometerAltitude(): Unit {
        val manager = getSystemService("sensor") as SensorManager
        val defaultSensor = manager.getDefaultSensor(Sensor.TYPE_PRESSURE)
        manager.registerListener(object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (event?.sensor?.type == Sensor.TYPE_PRESSURE) {
                    val altitude = SensorManager.getAltitude(1013.25f, event.values[0])
                    Log.e("TAGaltitude", "onSensorChanged: " + altitude)
                    baroAltitude = altitude.toDouble()
                    updateAltitudeDisplay(this@AltimeterActivity)
                }
                // a single reading is enough
                manager.unregisterListener(this)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode 0 is RESULT_CANCELED; request code 100 matches the code used for this
        // activity's permission requests.
        if (requestCode == 100 && resultCode == 0) {
            showToast("Plz enable GPS.")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        view.id
    }

    /**
     * Reverse-geocodes the current location in English on a background thread and publishes the
     * first address line on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    inner class AddressTask : AsyncTask<String, Void, List<Address>>() {
        override fun doInBackground(vararg params: String): List<Address> {
            var fromLocation: List<Address>
            try {
                val geocoder = Geocoder(context!!, Locale.ENGLISH)
                // location is read when the task runs, which may be a newer fix than the one that
                // started it. Any failure, including a missing fix, yields an empty list.
                fromLocation = geocoder.getFromLocation(location!!.latitude, location!!.longitude, 1) ?: ArrayList()
            } catch (e: Exception) {
                e.printStackTrace()
                fromLocation = ArrayList()
            }
            return fromLocation
        }

        override fun onPostExecute(list: List<Address>) {
            super.onPostExecute(list)
            // A result that arrives after the activity is destroyed is dropped.
            if (!isDestroyed) {
                try {
                    if (list.isNotEmpty() && list[0].getAddressLine(0) != null) {
                        val addressLine = list[0].getAddressLine(0)
                        // The TextView is rewritten only when the line differs ignoring case, but
                        // the address is broadcast either way.
                        if (!address.equals(addressLine, true)) {
                            address = addressLine
                            addressText!!.text = address
                        }
                        val intent = Intent("currentAddressChanged")
                        intent.setPackage(packageName)
                        intent.putExtra("currentAddress", address)
                        sendBroadcast(intent)
                        addressText!!.isSelected = true
                        return
                    } else {
                        // Without a usable result, the placeholder is stored and broadcast; the
                        // address TextView keeps what it showed before.
                        address = "Searching for Address..."
                    }
                } catch (e: Exception) {
                    address = "Searching for Address..."
                }
                val intent = Intent("currentAddressChanged")
                intent.setPackage(packageName)
                intent.putExtra("currentAddress", address)
                sendBroadcast(intent)
                addressText!!.isSelected = true
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }
    }

    companion object {
        const val zeroValue = 0

        /**
         * Reads the bundled geoid delta grid once per process. GeoidGrid.loaded records success,
         * and a failure leaves it false so the next call tries again.
         */
        @JvmStatic
        fun loadGeoidGrid(context: Context) {
            if (!GeoidGrid.loaded) {
                try {
                    val stream: InputStream = context.resources.openRawResource(R.raw.egm96_delta)
                    GeoidGrid.loaded = BufferedInputStream(stream).use { GeoidGrid.readGrid(it) }
                } catch (e: Exception) {
                    GeoidGrid.loaded = false
                    System.err.println("failed to read stream " + e)
                }
            }
        }

        /**
         * Converts the barometric altitude to the display unit, splits it for the two needles and
         * animates them from their previous values, or defers this while an animation runs. For
         * example, 1234 ft gives 1.234 for the small needle and 234 for the large one.
         */
        @JvmStatic
        fun updateAltitudeDisplay(activity: AltimeterActivity) {
            var altitudeValue = activity.baroAltitude
            if (activity.context!!.getSharedPreferences("main", 0).getString("altitude", "meter") == "feet") {
                altitudeValue = activity.baroAltitude * 3.28084
            }
            // setAltitudeText does its own metre conversion, so the raw metre value is passed
            // here.
            activity.setAltitudeText(activity.apiAltitudeText, activity.baroAltitude)
            activity.thousandsAltitude = altitudeValue / 1000.0
            activity.remainderAltitude = altitudeValue % 1000.0
            if (activity.animating) {
                activity.animationPending = true
            } else {
                // the large needle turns once per 1000 units, the small one once per 10000
                activity.animateNeedle(
                    activity.largeNeedle, activity.previousRemainder, activity.remainderAltitude, 2.7777777f
                )
                activity.animateNeedle(
                    activity.smallNeedle, activity.previousThousands, activity.thousandsAltitude, 0.02777778f
                )
                // Recording the targets now makes the next animation start where this one ends.
                activity.previousRemainder = activity.remainderAltitude
                activity.previousThousands = activity.thousandsAltitude
            }
        }

        /**
         * Shows pressure in the unit chosen by the "pressureUnit" preference, where indexes 0 to 4
         * are hPa, atm, psi, inHg and mmHg. Any other value, including a null preferences object,
         * shows 0.00 with no unit. For example, 1013.25 hPa shows as 14.70 psi.
         */
        @JvmStatic
        fun updatePressureDisplay(activity: AltimeterActivity) {
            val unit = activity.preferences?.getInt(activity.context!!, "pressureUnit")
            val pressureValue: Double
            val unitLabel: String
            when (unit) {
                0 -> {
                    pressureValue = activity.pressure
                    unitLabel = " hPa"
                }
                1 -> {
                    pressureValue = activity.pressure * 0.000986923
                    unitLabel = " atm"
                }
                2 -> {
                    pressureValue = activity.pressure * 0.0145038
                    unitLabel = " psi"
                }
                3 -> {
                    pressureValue = activity.pressure * 0.02953
                    unitLabel = " inHg"
                }
                4 -> {
                    pressureValue = activity.pressure * 0.75
                    unitLabel = " mmHg"
                }
                else -> {
                    unitLabel = ""
                    pressureValue = 0.0
                }
            }
            activity.pressureText!!.text = String.format(Locale.ENGLISH, "%.2f", pressureValue) + unitLabel
            // The barometer altitude is written only once a pressure reading has arrived.
            if (activity.pressure != 0.0) {
                activity.setAltitudeText(
                    activity.barometerText,
                    SensorManager.getAltitude(1013.25f, (activity.pressure * 0.95).toFloat()) / 3.28084
                )
            }
        }
    }
}
