/*
 * Registers itself for accelerometer events as soon as it is constructed and stores the x and y
 * components of each event in public fields read elsewhere; on a device without an accelerometer
 * nothing is registered and both fields stay 0. It unregisters itself on the first event that
 * arrives after its activity is finishing or destroyed.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Keeps the newest accelerometer reading (m/s^2) for an activity.
 */
public final class SensorReader implements SensorEventListener {
    public float accelX;
    public float accelY;
    private final Activity activity;
    private final SensorManager sensorManager;

    public SensorReader(Activity activity) {
        this.activity = activity;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The activity never unregisters; the reader stops listening once it is finishing or gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            sensorManager.unregisterListener(this);
            return;
        }
        // Only x and y are kept; the z component of each event is dropped.
        accelX = event.values[0];
        accelY = event.values[1];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
