/*
 * Map screen that builds its view binding by hand, prepares the map and the camera-update factory,
 * wires the back and map-type buttons, and asks once for the last known location, handing the
 * result to LastLocationListener. onCreate must run before onMapTypeSelected, which reads the map
 * field. Back navigation returns to the existing home screen and closes this one.
 */
package com.example.altimeterapplication;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.map.ActionClickListener;
import app.map.BackClickListener;
import app.map.LastLocationListener;

import com.example.altimeterapplication.ui.activities.home.HomeActivity;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import databinding.ActivityMapBinding;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

public class MapActivity extends AppCompatActivity {
    // Row k of the map-type picker is map type k + 1
    public static CharSequence[] MAP_TYPES = {"Normal", "Satellite", "Terrain", "Hybrid"};

    public GoogleMap map;
    public ActivityMapBinding binding;
    public ClipboardManager clipboardManager;
    public View myLocationButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and only then set as content, so root.findViewById can already
        // resolve each view for the binding.
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_map, null, false);
        binding = new ActivityMapBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.mapTypeButton),
                root.findViewById(R.id.myLocationButton), root.findViewById(R.id.mapView),
                root.findViewById(R.id.copyAddressButton), root.findViewById(R.id.addressText),
                root.findViewById(R.id.copyCoordinatesButton), root.findViewById(R.id.coordinatesText));
        setContentView(root);

        // The map and the camera-update factory are ready before any listener can use them.
        map = new GoogleMap(new IGoogleMapDelegate());
        CameraUpdateFactory.delegate = new ICameraUpdateFactoryDelegate();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        myLocationButton = binding.myLocationButton;

        binding.back.setOnClickListener(new BackClickListener(this));
        binding.mapTypeButton.setOnClickListener(new ActionClickListener(this, 0));
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnCompleteListener(new LastLocationListener(this));
    }

    /**
     * Picker row 1, Satellite, sets map type 2; rows 0 to 3 cover types 1 to 4.
     */
    public void onMapTypeSelected(int row) {
        map.delegate.setMapType(row + 1);
    }

    @Override
    public void onBackPressed() {
        // Brings the existing home screen forward instead of stacking a new one.
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes whatever sits above an existing HomeActivity and SINGLE_TOP reuses
        // that instance instead of recreating it; finish then drops the map screen itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
