/*
 * Samples the ambient light and proximity sensors in the background. startListening registers this
 * listener for both sensors on a dedicated handler thread. onSensorChanged stores the first value
 * of each event in a volatile field that any thread can read, and stopListening unregisters the
 * listener and ends that thread. Both readings stay -1 until a first event arrives, and the
 * underscore properties give the same values as text.
 */
package com.dalveren.libdeviceinfo.device

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import androidx.annotation.WorkerThread

@WorkerThread
class SensorReader (context: Context) : SensorEventListener {

    private val sensorManager : SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @Volatile
    var light: Float = -1f
    @Volatile
    var proximity: Float = -1f

    private var handlerThread: HandlerThread? = null
    val _light: String
        get() = light.toString()

    val _proximity: String
        get() = proximity.toString()

    @WorkerThread
    fun startListening() {
        // The thread is created once and reused while it exists; stopListening clears it, so the
        // next start creates a new one.
        val handlerThread = this.handlerThread ?: HandlerThread(SensorReader::class.java.simpleName).also {
            it.start()
            this.handlerThread = it
        }
        val handler = Handler(handlerThread.looper)

        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
            SensorManager.SENSOR_DELAY_NORMAL,
            handler
        )

        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
            SensorManager.SENSOR_DELAY_NORMAL,
            handler
        )
    }

    fun stopListening() {
        sensorManager.unregisterListener(this)
        handlerThread?.quit()
        handlerThread = null
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let { e ->
            when (e.sensor.type) {
                Sensor.TYPE_LIGHT -> light = e.values[0]
                Sensor.TYPE_PROXIMITY -> proximity = e.values[0]
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // nothing to do
    }
}
