/*
 * Handles the elevation lookup's JSON reply for the home screen by reading the first entry of the
 * "elevations" array. A reply of exactly "0.0", a malformed body, non-numeric text or a failed
 * request each end in the home screen's unknown-elevation view.
 */
package home

import api.JsonCallback
import com.example.altimeterapplication.ui.activities.home.HomeActivity
import org.json.JSONException
import org.json.JSONObject

class ElevationResponseListener(private val activity: HomeActivity): JsonCallback {
    override fun onSuccess(jsonObject: JSONObject) {
        // Replies that arrive after the activity is destroyed are dropped, so no view on a dead
        // screen is touched.
        if (!activity.isDestroyed) {
            try {
                val elevationJsonArray = jsonObject.getJSONArray("elevations")
                val elevationJSONObject = elevationJsonArray[0] as JSONObject
                val elevation = elevationJSONObject.getString("elevation")
                // The text is compared, not the number, so only the exact string 0.0 takes this
                // branch.
                if (elevation.equals("0.0", ignoreCase = true)) {
                    activity.showElevationUnknownView()
                    return
                }
                // Non-numeric text throws NumberFormatException here, which routes to the unknown
                // view below.
                elevation.toDouble()
            } catch (e: JSONException) {
                activity.showElevationUnknownView()
            } catch (e: NumberFormatException) {
                activity.showElevationUnknownView()
            }
        }
    }

    override fun onFailure() {
        activity.showElevationUnknownView()
    }
}
