package app.map;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.widget.Toast;

import com.example.altimeterapplication.MapActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import databinding.ActivityMapBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Consumes a last-known-location task for the map screen. It reverse-geocodes the fix into an
 * address, fills the address and coordinate labels and moves the camera to the fix. It adds a
 * marker titled with the altitude and rewires the copy and my-location buttons to this fix. Every
 * step runs in one sequence inside nested try blocks, so a failure at any step skips the rest and
 * shows the same connection-error toast. The activity's binding, map and myLocationButton must
 * already be set when the task completes.
 */
public final class LastLocationListener implements OnCompleteListener {
    public final MapActivity activity;

    public LastLocationListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public final void onComplete(Task task) {
        MapActivity mapActivity = this.activity;
        Intrinsics.checkNotNullParameter(mapActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        try {
            Object result = task.getResult();
            // A null location (no known fix) throws NullPointerException here, which the outer
            // catch turns into the error toast.
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            Location location = (Location) result;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            Geocoder geocoder = new Geocoder(mapActivity, Locale.getDefault());
            try {
                // Never taken; lets the catch below name InvocationTargetException
                if (false) {
                    throw (InvocationTargetException) null;
                }
                // Asks for at most one address. An empty list makes get(0) throw
                // IndexOutOfBoundsException, caught by the outer handler. A network or service
                // failure throws IOException, caught by the inner one.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Intrinsics.checkNotNull(addresses);
                Address address = addresses.get(0);
                String addressLine = address.getAddressLine(0);
                Intrinsics.checkNotNullExpressionValue(addressLine, "addresses[0].getAddressLine(0)");
                ActivityMapBinding binding = mapActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each completion installs a new listener holding this address, replacing the
                // previous fix's listener.
                binding.copyAddressButton.setOnClickListener(new CopyAddressListener(mapActivity, addressLine));
                ActivityMapBinding binding2 = mapActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.addressText.setText(addressLine);
                // Zoom 15 with no tilt and no bearing; moveCamera jumps there without animation.
                CameraPosition cameraPosition = new CameraPosition(latLng, 15.0f, 0.0f, 0.0f);
                GoogleMap googleMap = mapActivity.map;
                if (googleMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                // The altitude is cut, not rounded, from its decimal string. 123.4567 splits into
                // "123" and "4567", the decimals become "45", and the title reads "123.45 m".
                List altitudeParts = StringsKt.split(String.valueOf(location.getAltitude()), new String[]{"."}, false, 0);
                String integerPart = (String) altitudeParts.get(0);
                String decimalPart = (String) altitudeParts.get(1);
                // Keep at most two decimals
                decimalPart = decimalPart.substring(0, Math.min(2, decimalPart.length()));
                Intrinsics.checkNotNullExpressionValue(decimalPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String altitude = integerPart + "." + decimalPart;
                GoogleMap googleMap2 = mapActivity.map;
                if (googleMap2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position = latLng;
                markerOptions.title = altitude + " m";
                Marker marker = googleMap2.addMarker(markerOptions);
                // addMarker may return null. The info window opens only for an added marker and
                // shows the altitude without a tap.
                if (marker != null) {
                    marker.showInfoWindow();
                }
                View myLocationButton = mapActivity.myLocationButton;
                Intrinsics.checkNotNull(myLocationButton);
                // From now on the my-location button recenters on this fix.
                myLocationButton.setOnClickListener(new MoveCameraClickListener(mapActivity, latLng));
                ActivityMapBinding binding4 = mapActivity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each value keeps the first five characters of its decimal string, so 37.4219983
                // shows as "37.42". A shorter string throws IndexOutOfBoundsException into the
                // outer catch.
                binding4.coordinatesText.setText(String.valueOf(location.getLatitude()).subSequence(0, 5) + ", "
                        + String.valueOf(location.getLongitude()).subSequence(0, 5));
                // The copy button receives the displayed, shortened text, not the full-precision
                // values.
                binding4.copyCoordinatesButton.setOnClickListener(
                        new CopyCoordinatesListener(mapActivity, binding4.coordinatesText.getText().toString()));
            } catch (IOException | InvocationTargetException e) {
                Toast.makeText(mapActivity, "Something went wrong please check your internet connection and try again later.", 0).show();
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            Toast.makeText(mapActivity, "Something went wrong please check your internet connection and try again later.", 0).show();
        }
    }
}
