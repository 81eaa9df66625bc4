/*
 * Shows the home screen of an altimeter app: it inflates and checks the layout by hand, wraps it
 * in a sliding drawer menu, and drives an altitude gauge from fused location fixes. Location
 * updates start in onResume once both location permissions are granted, or in
 * onRequestPermissionsResult after the provider-change receiver asks for them, and
 * locationUpdatesStarted keeps these two paths from registering twice. Each fix with new
 * coordinates animates the gauge, broadcasts the location and starts a GeocodeTask that updates
 * and broadcasts the address. Each non-null fix also queues a network elevation request answered
 * by ElevationResponseListener. onDestroy removes the callback and receiver that onCreate set up.
 */
package com.example.altimeterapplication.ui.activities.home

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ToolbarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerOpenCheck
import app.ads.AdUtils
import app.map.ActionClickListener
import base.BaseActivity
import com.androidnetworking.common.ANRequest
import com.androidnetworking.core.ANExecutor
import com.androidnetworking.core.Core
import com.androidnetworking.internal.ANRequestQueue
import com.androidnetworking.internal.InternalRunnable
import com.example.altimeterapplication.ui.activities.altimeter.AltimeterActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout
import com.yarolegovich.slidingrootnav.transform.CompositeTransformation
import com.yarolegovich.slidingrootnav.transform.ElevationTransformation
import com.yarolegovich.slidingrootnav.transform.RootTransformation
import com.yarolegovich.slidingrootnav.transform.ScaleTransformation
import com.yarolegovich.slidingrootnav.util.ActionBarToggleAdapter
import com.yarolegovich.slidingrootnav.util.DrawerListenerAdapter
import com.yarolegovich.slidingrootnav.util.HiddenMenuClickConsumer
import databinding.ActivityHomeBinding
import geo.GeoPoint
import geo.GeoidGrid
import home.DeveloperClickListener
import home.DismissExitClickListener
import home.ElevationResponseListener
import home.ExitClickListener
import home.GpsCheckClickListener
import home.HomeNativeAdCallback
import home.InterstitialClickListener
import home.LevelMeterClickListener
import home.NetworkCheckClickListener
import home.PrivacyPolicyClickListener
import home.RateAppListener
import home.ShareClickListener
import me.ibrahimsn.lib.Speedometer
import me.ibrahimsn.lib.SpeedometerAnimatorListener
import me.ibrahimsn.lib.SpeedometerUpdateListener
import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

/**
 * Location state lives in fields shared by the location callback, GeocodeTask and the receiver;
 * all of them run on the main thread apart from doInBackground.
 */
class HomeActivity : BaseActivity() {
    @SuppressLint("StaticFieldLeak")
    inner class GeocodeTask : AsyncTask<String, Any, List<Address>>() {
        /**
         * Asks for at most one result; a null result or any exception becomes an empty list, so
         * onPostExecute only has to handle the empty case.
         */
        override fun doInBackground(vararg params: String): List<Address> {
            return try {
                // Locale.ENGLISH makes the address text come back in English whatever the device
                // language is.
                val gcd = Geocoder(context!!, Locale.ENGLISH)
                gcd.getFromLocation(
                    currentLocation!!.latitude,
                    currentLocation!!.longitude,
                    1
                ) ?: ArrayList()
            } catch (e: Exception) {
                e.printStackTrace()
                val addresses = ArrayList<Address>()
                addresses
            }
        }

        override fun onPostExecute(addresses: List<Address>) {
            super.onPostExecute(addresses)
            // onPostExecute runs on the main thread and may arrive after the activity is gone, so
            // the views are touched only while it still exists.
            if (!this@HomeActivity.isDestroyed) {
                var addr: String
                try {
                    // Only the first line of the first result is used; a missing line falls
                    // through to the placeholder text below.
                    if (addresses.isNotEmpty()) {
                        if (addresses[0].getAddressLine(0) != null) {
                            addr = addresses[0].getAddressLine(0)
                            // The comparison ignores case, so a new line that differs from the
                            // stored one only in letter case leaves the view text as it is, but
                            // the broadcast below is still sent.
                            if (!address.equals(addr, ignoreCase = true)) {
                                address = addr
                                addressText!!.text = address
                            }
                            // The broadcast is limited to this app's package and carries the
                            // address even when it did not change.
                            val local = Intent("currentAddressChanged")
                            local.setPackage(packageName)
                            local.putExtra("currentAddress", address)
                            sendBroadcast(local)
                            addressText!!.isSelected = true
                            return
                        }
                    }
                    // For no result, the placeholder goes into address and the broadcast, but
                    // addressText keeps whatever it showed last.
                    address = "Searching for Address..."
                } catch (ignored: Exception) {
                    address = "Searching for Address..."
                }
                // Same broadcast as the success path, here carrying the placeholder.
                val local = Intent("currentAddressChanged")
                local.setPackage(packageName)
                local.putExtra("currentAddress", address)
                sendBroadcast(local)
                addressText!!.isSelected = true
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

    }

    lateinit var binding: ActivityHomeBinding
    /**
     * Set from R.id.tvAddress in onCreate; GeocodeTask writes to it.
     */
    var addressText: TextView? = null
    private var context: Context? = null
    /**
     * The gauge found under R.id.altitude; the location callback animates it.
     */
    var speedometer: Speedometer? = null
    /**
     * Last fix whose latitude or longitude differed from the one before; GeocodeTask and the
     * elevation request both read it.
     */
    var currentLocation: Location? = null
    /**
     * Starts empty, so the first address line found is always treated as a change.
     */
    var address: String = ""

    /**
     * Built in onCreate; onBackPressed wires its buttons and shows it.
     */
    lateinit var exitDialog: Dialog

    var locationCallback: LocationCallback? = null
    var locationManager: LocationManager? = null
    var gpsEnabled: Boolean = false
    /**
     * Set true by whichever of onResume or onRequestPermissionsResult registers updates first, and
     * never reset, so this instance requests updates at most once.
     */
    var locationUpdatesStarted = false

    var locationClient: FusedLocationProviderClient? = null
    var locationRequest: LocationRequest? = null

    /**
     * Kept so a new showToast call can cancel the one still on screen.
     */
    var toast: android.widget.Toast? = null

    /**
     * Returns the field that onCreate sets to this activity; before that it is null.
     */
    override fun getContext(): android.content.Context? {
        return this.context
    }

    override fun setContext(context: android.content.Context?) {
        this.context = context
    }

    @SuppressLint("ShowToast")
    override fun showToast(toastText: String?) {
        if (toast != null) toast!!.cancel()
        toast = android.widget.Toast.makeText(context, toastText, Toast.LENGTH_LONG)
        toast!!.setGravity(Gravity.CENTER, 0, 0)
        toast!!.show()
    }

    fun showElevationUnknownView() {
        showToast("Elevation unknown")
    }

    /**
     * onCreate registers it for provider-change actions. When GPS is on after a change, it asks
     * for both location permissions with request code 100, which onRequestPermissionsResult checks
     * for. locationManager is assigned in onCreate before registration.
     */
    val gpsStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(ctx: Context, intent: Intent) {
            val action = intent.action
            if (LocationManager.PROVIDERS_CHANGED_ACTION == action) {
                gpsEnabled = locationManager!!.isProviderEnabled("gps")
                locationManager!!.isProviderEnabled("network")
                if (gpsEnabled) {
                    ActivityCompat.requestPermissions(
                        this@HomeActivity,
                        arrayOf(
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"
                        ), 100
                    )
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the root is not attached until setContentView below.
        val view: View = layoutInflater.inflate(R.layout.activity_home, null, false)
        val altimeter: CardView? = view.findViewById(R.id.altimeter)
        val altimeterIcon: ImageView? = view.findViewById(R.id.altimeter_icon)
        val altitude: Speedometer? = view.findViewById(R.id.altitude)
        val cardView: CardView? = view.findViewById(R.id.cardViewNative)
        val compass: CardView? = view.findViewById(R.id.compass)
        val compassIcon: ImageView? = view.findViewById(R.id.compass_icon)
        val compassLayout: ConstraintLayout? = view.findViewById(R.id.compassLayout)
        val compassText: TextView? = view.findViewById(R.id.compassText)
        val compassText1: TextView? = view.findViewById(R.id.compassText1)
        val four: ConstraintLayout? = view.findViewById(R.id.four)
        val guideline: Guideline? = view.findViewById(R.id.guideline)
        val guideline1: Guideline? = view.findViewById(R.id.guideline1)
        val homeAdLayout: ConstraintLayout? = view.findViewById(R.id.homeAdLayout)
        val level: CardView? = view.findViewById(R.id.level)
        val levelIcon: ImageView? = view.findViewById(R.id.level_icon)
        val levelLayout: ConstraintLayout? = view.findViewById(R.id.levelLayout)
        val levelText: TextView? = view.findViewById(R.id.levelText)
        val levelText1: TextView? = view.findViewById(R.id.levelText1)
        val map: CardView? = view.findViewById(R.id.map)
        val mapIcon: ImageView? = view.findViewById(R.id.map_icon)
        val mapLayout: ConstraintLayout? = view.findViewById(R.id.mapLayout)
        val mapText: TextView? = view.findViewById(R.id.mapText)
        val mapText1: TextView? = view.findViewById(R.id.mapText1)
        val one: ConstraintLayout? = view.findViewById(R.id.one)
        val scrollView: ScrollView? = view.findViewById(R.id.scrollView)
        val three: ConstraintLayout? = view.findViewById(R.id.three)
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        val toolbarText: TextView? = view.findViewById(R.id.toolbarText)
        val top: ConstraintLayout? = view.findViewById(R.id.top)
        val tvAddress: TextView? = view.findViewById(R.id.tvAddress)
        val two: ConstraintLayout? = view.findViewById(R.id.two)
        val videosLayout: ConstraintLayout? = view.findViewById(R.id.videosLayout)
        val videosText: TextView? = view.findViewById(R.id.videosText)
        val videosText1: TextView? = view.findViewById(R.id.videosText1)

        // The first required view that is missing from the layout
        val missingId = when {
            altimeter == null -> R.id.altimeter
            altimeterIcon == null -> R.id.altimeter_icon
            altitude == null -> R.id.altitude
            cardView == null -> R.id.cardViewNative
            compass == null -> R.id.compass
            compassIcon == null -> R.id.compass_icon
            compassLayout == null -> R.id.compassLayout
            compassText == null -> R.id.compassText
            compassText1 == null -> R.id.compassText1
            four == null -> R.id.four
            guideline == null -> R.id.guideline
            guideline1 == null -> R.id.guideline1
            homeAdLayout == null -> R.id.homeAdLayout
            level == null -> R.id.level
            levelIcon == null -> R.id.level_icon
            levelLayout == null -> R.id.levelLayout
            levelText == null -> R.id.levelText
            levelText1 == null -> R.id.levelText1
            map == null -> R.id.map
            mapIcon == null -> R.id.map_icon
            mapLayout == null -> R.id.mapLayout
            mapText == null -> R.id.mapText
            mapText1 == null -> R.id.mapText1
            one == null -> R.id.one
            scrollView == null -> R.id.scrollView
            three == null -> R.id.three
            toolbar == null -> R.id.toolbar
            toolbarText == null -> R.id.toolbarText
            top == null -> R.id.top
            tvAddress == null -> R.id.tvAddress
            two == null -> R.id.two
            videosLayout == null -> R.id.videosLayout
            videosText == null -> R.id.videosText
            videosText1 == null -> R.id.videosText1
            else -> 0
        }
        // 0 means every lookup succeeded; getResourceName turns the ID into its package:type/name
        // form for the message.
        if (missingId != 0) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        // The root must be a ConstraintLayout or the cast throws; the binding keeps the root plus
        // the four cards and the toolbar.
        val rootLayout = view as ConstraintLayout
        binding = ActivityHomeBinding(
            rootLayout, altimeter!!, compass!!, level!!, map!!, toolbar!!
        )
        // The content has to be set before the drawer is built, because the wrapping below takes
        // the single child of the content frame.
        setContentView(rootLayout)

        context = this

        // Wraps the content view into the sliding drawer layout
        val navBuilder = SlidingRootNavBuilder(this)
        navBuilder.i = binding.toolbar
        navBuilder.k = false
        navBuilder.l = true
        navBuilder.m = savedInstanceState
        navBuilder.d = R.layout.layout_drawer
        // When no container has been given, the activity's android.R.id.content frame is used.
        if (navBuilder.b == null) {
            navBuilder.b = findViewById<View>(android.R.id.content) as ViewGroup
        }
        // The container must hold exactly one child, the root set above; anything else throws with
        // the library's string resource.
        if (navBuilder.b.childCount != 1) {
            throw IllegalStateException(navBuilder.a.getString(R.string.srn_ex_bad_content_view))
        }
        val contentView = navBuilder.b
        val oldRoot = contentView.getChildAt(0)
        // The old root is detached here and added back inside navLayout further down, so the
        // screen content is moved, not copied.
        contentView.removeAllViews()
        val navLayout = SlidingRootNavLayout(navBuilder.a)
        navLayout.setId(R.id.srn_root_layout)
        // With no transformations supplied, the default scales the root and raises it by 8 dp
        // converted to whole pixels; at density 2.75 that is round(22.0) = 22 px.
        val transformation: CompositeTransformation = if (navBuilder.e.isEmpty()) {
            CompositeTransformation(
                Arrays.asList<RootTransformation>(
                    ScaleTransformation(),
                    ElevationTransformation(Math.round(navBuilder.a.resources.displayMetrics.density * 8).toFloat())
                )
            )
        } else {
            CompositeTransformation(navBuilder.e)
        }
        navLayout.setRootTransformation(transformation)
        navLayout.setMaxDragDistance(navBuilder.h)
        navLayout.setGravity(navBuilder.j)
        navLayout.setRootView(oldRoot)
        navLayout.setContentClickableWhenMenuOpened(navBuilder.l)
        for (dragListener in navBuilder.f) {
            navLayout.dragListeners.add(dragListener)
        }
        for (stateListener in navBuilder.g) {
            navLayout.dragStateListeners.add(stateListener)
        }
        // With no menu view supplied, one is inflated from the layout resource assigned above,
        // layout_drawer; a zero resource throws.
        if (navBuilder.c == null) {
            if (navBuilder.d == 0) {
                throw IllegalStateException(navBuilder.a.getString(R.string.srn_ex_no_menu_view))
            }
            navBuilder.c = LayoutInflater.from(navBuilder.a).inflate(navBuilder.d, navLayout, false)
        }
        val menuView = navBuilder.c
        // Hooks a hamburger toggle to the toolbar and keeps its icon and content description in
        // step with the drawer.
        if (navBuilder.i != null) {
            val drawerAdapter = ActionBarToggleAdapter(navBuilder.a)
            drawerAdapter.setAdaptee(navLayout)
            val toggle = ToolbarDrawerToggle(navBuilder.a, drawerAdapter, navBuilder.i)
            val startDrawer = toggle.drawerLayout.findDrawerWithGravity(Gravity.START)
            // Position 1.0 puts the icon in its open state when a start-gravity drawer is already
            // open, and 0.0 otherwise.
            toggle.setPosition(if (startDrawer != null && DrawerOpenCheck.isDrawerOpen(startDrawer)) 1.0f else 0.0f)
            val slider = toggle.slider
            val gravityDrawer = toggle.drawerLayout.findDrawerWithGravity(Gravity.START)
            // The description reads as close when the start drawer is open and as open otherwise,
            // matching what a tap will do.
            val contentDescription =
                if (gravityDrawer != null && DrawerOpenCheck.isDrawerOpen(gravityDrawer)) toggle.closeDrawerContentDescRes else toggle.openDrawerContentDescRes
            // Setting warnedForDisplayHomeAsUp after logging means the warning is written at most once for this toggle.
            if (!toggle.warnedForDisplayHomeAsUp && !toggle.activityImpl.isNavigationVisible()) {
                Log.w(
                    "ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);"
                )
                toggle.warnedForDisplayHomeAsUp = true
            }
            toggle.activityImpl.setActionBarUpIndicator(slider, contentDescription)
            // One adapter is added as both drag listener and state listener, so the toggle follows
            // the slide progress as well as open/closed changes.
            val toggleListener = DrawerListenerAdapter(toggle, menuView)
            navLayout.dragListeners.add(toggleListener)
            navLayout.dragStateListeners.add(toggleListener)
        }
        // Later children draw on top, so the order is menu at the bottom, then the click consumer,
        // then the screen content.
        val clickToCloseView = HiddenMenuClickConsumer(navBuilder.a)
        clickToCloseView.setMenuHost(navLayout)
        navLayout.addView(menuView)
        navLayout.addView(clickToCloseView)
        navLayout.addView(oldRoot)
        contentView.addView(navLayout)
        if (navBuilder.m == null && navBuilder.k) {
            navLayout.a(1.0f, false)
        }
        // Unlocked so the menu can be opened by dragging as well as through the toggle.
        navLayout.setMenuLocked(false)

        // The dialog window gets a transparent background so only the custom layout's own shape
        // shows.
        exitDialog = Dialog(this)
        exitDialog.setContentView(R.layout.custom_exit_dialog)
        val dialogWindow = exitDialog.window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(ColorDrawable(0))
        }
        // These lookups work after wrapping because the views are still in the window, now inside
        // navLayout.
        speedometer = findViewById(R.id.altitude)
        addressText = findViewById(R.id.tvAddress)

        // The gauge below subtracts the geoid height, so the grid is loaded here too.
        AltimeterActivity.loadGeoidGrid(this)
        // High accuracy with a 1000 ms interval; this request is what onResume registers.
        locationClient = FusedLocationProviderClient(this)
        locationRequest = LocationRequest.create()
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest!!.setInterval(1000L)
        // Uses the context field set a few lines above; the receiver relies on this manager.
        locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        locationCallback = object : LocationCallback() {
            // Runs on the looper of the thread that registered it, which is the main thread in
            // both onResume and onRequestPermissionsResult.
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation
                if (location != null) {
                    // Only coordinate changes redraw the gauge; a fix at the same latitude and
                    // longitude with a different altitude is ignored here.
                    if (currentLocation == null || location.latitude != currentLocation!!.latitude || location.longitude != currentLocation!!.longitude) {
                        this@HomeActivity.currentLocation = location
                        val altitudeMeter = speedometer
                        // Location altitude is measured above the WGS84 ellipsoid, and the grid
                        // value is subtracted from it; 120 m with a grid value of 30 m gives 90 m.
                        val heightAboveGeoid = location.altitude - GeoidGrid.getElevation(
                            GeoPoint(
                                currentLocation!!.latitude, currentLocation!!.longitude
                            )
                        )
                        // Reads the altitude unit from the main preferences, defaulting to meter;
                        // only an exact, case-sensitive feet converts, so 90 m becomes 295.2756
                        // and then shows 295.
                        val displayedHeight = if (context!!.getSharedPreferences("main", Context.MODE_PRIVATE).getString(
                                "altitude",
                                "meter"
                            ).equals("feet", false)
                        ) heightAboveGeoid * 3.28084 else heightAboveGeoid
                        // The gauge's animator is reused for every fix and sweeps from the angle
                        // of the shown value to the angle of the new one over one second.
                        val animator: ValueAnimator = altitudeMeter!!.animator
                        // The listeners of the last fix are dropped so each fix leaves one pair.
                        animator.removeAllUpdateListeners()
                        animator.removeAllListeners()
                        // toInt truncates toward zero, so 295.9 shows as 295 and -0.7 as 0.
                        animator.setFloatValues(
                            altitudeMeter.valueToDegree(altitudeMeter.currentValue),
                            altitudeMeter.valueToDegree(displayedHeight.toInt())
                        )
                        animator.addUpdateListener(SpeedometerUpdateListener(altitudeMeter))
                        animator.addListener(SpeedometerAnimatorListener(null))
                        animator.duration = 1000L
                        animator.start()
                        // Package-limited broadcast of the new fix for other screens of the app.
                        val local = Intent("currentLocationChanged")
                        local.setPackage(this@HomeActivity.packageName)
                        local.putExtra("currentLocation", currentLocation)
                        this@HomeActivity.sendBroadcast(local)

                        // A new task per changed fix; its string argument is not read by
                        // doInBackground.
                        GeocodeTask().execute("")
                    }
                    // Runs for every non-null fix, changed or not, so with the one-second interval
                    // an elevation request can go out about once per fix.
                    if (currentLocation != null) {
                        // The query holds the current latitude and longitude joined by a comma,
                        // with resolution 30.
                        val url =
                            "https://elevation-api.io/api/elevation?points=" + currentLocation!!.latitude + ',' + currentLocation!!.longitude + "&resolution=30&key=" + "YOUR_ELEVATION_API_KEY"
                        // The request is built and queued by hand on the networking library's
                        // shared queue rather than through its builder's submit path.
                        val requestBuilder = ANRequest.GetRequestBuilder(url)
                        requestBuilder.priority = 3
                        val request = ANRequest(requestBuilder)
                        val listener = ElevationResponseListener(this@HomeActivity)
                        request.responseType = 2
                        request.jsonObjectRequestListener = listener
                        // Double-checked creation under the class lock, so concurrent callers end
                        // up sharing one queue instance.
                        if (ANRequestQueue.instance == null) {
                            synchronized(ANRequestQueue::class.java) {
                                if (ANRequestQueue.instance == null) {
                                    ANRequestQueue.instance = ANRequestQueue()
                                }
                            }
                        }
                        val requestQueue = ANRequestQueue.instance
                        try {
                            // A failure to track the request is only logged; submission below is
                            // still attempted.
                            requestQueue.currentRequests.add(request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            // Each request takes the next number from the queue's counter;
                            // priority 4 selects the immediate executor and any other value the
                            // normal network executor.
                            request.sequenceNumber = requestQueue.sequenceGenerator.incrementAndGet()
                            val executor: ANExecutor
                            val task: InternalRunnable
                            if (request.priority == 4) {
                                executor = Core.getInstance().executorSupplier.immediateNetworkExecutor
                                task = InternalRunnable(request)
                            } else {
                                executor = Core.getInstance().executorSupplier.networkExecutor
                                task = InternalRunnable(request)
                            }
                            // The future returned by the executor is stored on the request.
                            request.future = executor.submit(task)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // Each of the four cards gets its own listener object that holds this activity.
        binding.altimeter.setOnClickListener(InterstitialClickListener(this))
        binding.compass.setOnClickListener(GpsCheckClickListener(this))
        binding.map.setOnClickListener(NetworkCheckClickListener(this))
        binding.level.setOnClickListener(LevelMeterClickListener(this))

        // findViewById searches the whole window, which after wrapping includes the drawer menu
        // added above; a missing view makes the cast throw.
        val rate = findViewById<View>(R.id.rateAppView) as ConstraintLayout
        val policy = findViewById<View>(R.id.policyView) as ConstraintLayout
        val moreApp = findViewById<View>(R.id.moreAppView) as ConstraintLayout
        val share = findViewById<View>(R.id.shareAppView) as ConstraintLayout

        rate.setOnClickListener(ActionClickListener(this, 1))
        policy.setOnClickListener(PrivacyPolicyClickListener((this)))
        moreApp.setOnClickListener(DeveloperClickListener((this)))
        share.setOnClickListener(ShareClickListener(this))

        // Listens for the provider-change action and the second action added below, and stays
        // registered until onDestroy.
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        filter.addAction("android.intent.action.PROVIDER_CHANGED")
        registerReceiver(this.gpsStateReceiver, filter)
        // Loads the native ad with the unit ID from resources; HomeNativeAdCallback receives the
        // result.
        AdUtils.loadNativeAd(this, getString(R.string.native_ad), HomeNativeAdCallback(this))

    }

    /**
     * Handles the answer to the request that gpsStateReceiver makes with code 100. An empty result
     * array returns at once, and 0 is PERMISSION_GRANTED, so both permissions must be granted.
     */
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty()) {
            return
        } else if (requestCode == 100) {
            if (grantResults[0] == 0 && grantResults[1] == 0) {
                // This request has the priority and interval set on locationRequest in onCreate.
                val request = LocationRequest.create()
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                request.setInterval(1000L)
                // Even after granting, nothing is registered if onResume already started updates,
                // which avoids a second registration of the same callback.
                if (!locationUpdatesStarted) {
                    locationClient!!.requestLocationUpdates(
                        request, locationCallback!!, Looper.myLooper()!!
                    )
                    locationUpdatesStarted = true
                    return
                }
                return
            }

            // Reached when either permission is denied.
            showToast("Plz enable location permissions")
        }
    }

    /**
     * Back never closes the screen here because super is not called; it only shows the exit
     * dialog. The button and rating listeners are set again on every press before the dialog is
     * shown.
     */
    override fun onBackPressed() {
        val yesButton = exitDialog.findViewById<ImageView>(R.id.textViewYes)!!
        exitDialog.findViewById<ImageView>(R.id.textViewNo)!!.setOnClickListener(
            DismissExitClickListener(
                (this)
            )
        )
        yesButton.setOnClickListener(
            ExitClickListener(
                (this)
            )
        )
        exitDialog.findViewById<RatingBar>(R.id.rating_Bar)!!
            .onRatingBarChangeListener = RateAppListener((this))
        exitDialog.show()

    }


    /**
     * Starts updates only when both permissions are already granted (0 is PERMISSION_GRANTED);
     * otherwise nothing is requested here, and granting is left to the path through
     * gpsStateReceiver.
     */
    override fun onResume() {
        super.onResume()

        if (!this.locationUpdatesStarted) {
            if (ContextCompat.checkSelfPermission(
                    this, "android.permission.ACCESS_COARSE_LOCATION"
                ) == 0 && ContextCompat.checkSelfPermission(
                    this, "android.permission.ACCESS_FINE_LOCATION"
                ) == 0
            ) {
                locationClient!!.requestLocationUpdates(
                    locationRequest!!, locationCallback!!, Looper.myLooper()!!
                );
                locationUpdatesStarted = true;
            }
        }
    }

    /**
     * Removes the callback whether or not updates were ever started, and unregisters the receiver
     * that onCreate registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationClient!!.removeLocationUpdates(locationCallback!!)
        unregisterReceiver(gpsStateReceiver)
    }

    companion object {
        const val initialValue: Int = 0
    }


}
