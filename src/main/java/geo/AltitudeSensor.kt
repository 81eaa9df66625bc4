/*
 * Wraps the device's pressure sensor and forwards a thinned stream of pressure readings to a
 * listener. The sensor is looked up once, at construction, and is null on devices without one.
 */
package geo

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class AltitudeSensor(context: Context?) : SensorEventListener {
    var listener: Listener? = null
    val sensorManager: SensorManager = context!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val pressureSensor: Sensor?
    var eventCount = 0
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Only every eleventh reading is passed on to the listener
        eventCount++
        if (eventCount > 10) {
            // For a pressure sensor, values[0] is atmospheric pressure in hectopascals. The
            // listener must be set before readings arrive, since it is dereferenced without a
            // check.
            listener!!.onPressureChanged(sensorEvent.values[0])
            eventCount = 0
        }
    }

    interface Listener {
        fun onPressureChanged(pressure: Float)
        fun onReset()
        fun onSensorUnavailable()
    }

    init {
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE)
    }
}
