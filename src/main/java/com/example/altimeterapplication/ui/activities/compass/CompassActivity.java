/*
 * Compass screen in which the orientation sensor drives a custom dial and a heading text,
 * listening only between onResume and onPause. Each event turns the dial and labels the heading
 * with the nearest entry of CompassLabels, whose names are filled in onCreate before any event can
 * arrive. A native ad is requested once when the screen is created.
 */
package com.example.altimeterapplication.ui.activities.compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdUtils;

import com.example.altimeterapplication.helper.CustomCompassView;

import compass.CompassNativeAdCallback;

import geo.CompassLabels;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

public class CompassActivity extends AppCompatActivity implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor orientationSensor;
    public CustomCompassView compassView;
    public TextView headingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        compassView = findViewById(R.id.ivCompass);
        headingText = findViewById(R.id.txt_north);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // Fills CompassLabels.names
        new CompassLabels(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The device may lack this sensor, leaving the field null; onResume then registers nothing
        // and the dial stays still.
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        AdUtils.loadNativeAd(this, getString(R.string.native_ad), new CompassNativeAdCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientationSensor != null) {
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs even when onResume registered nothing.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float azimuth = event.values[0];
        // The dial turns against the device so its north mark keeps facing north.
        compassView.angle = (720.0f - azimuth) % 360.0f;
        compassView.invalidate();
        // The label nearest the heading; on a tie the later one.
        int heading = (int) azimuth;
        int nearest = 0;
        for (int k = 1; k < CompassLabels.degrees.length; k++) {
            // Distance is a plain difference with no wrap at 360, so a heading near 360 is not
            // compared across north.
            if (Math.abs(heading - CompassLabels.degrees[k]) <= Math.abs(heading - CompassLabels.degrees[nearest])) {
                nearest = k;
            }
        }
        headingText.setText(heading + "° " + CompassLabels.names[nearest]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
