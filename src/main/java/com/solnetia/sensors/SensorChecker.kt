package com.solnetia.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

/** Capturing follows the device's movement, so it needs an accelerometer and a gyroscope. */
internal class SensorChecker(private val context: Context) {
    fun checkSensors(): Boolean {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return false
        return manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null &&
            manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
    }
}
