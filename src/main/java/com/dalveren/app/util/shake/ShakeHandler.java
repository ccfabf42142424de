package com.dalveren.app.util.shake;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.dalveren.app.web.protocol.StartShakeDetectionMessage;

/**
 * Detects shakes of the device with the accelerometer for one activity, for the web and React
 * shake bridges. One listener at a time; starting again replaces it.
 */
public class ShakeHandler implements SensorEventListener {

    public interface Listener {
        void shakeDetected();
    }

    /** Acceleration beyond gravity (m/s²) that counts as a shake when the message names none. */
    private static final float DEFAULT_THRESHOLD = 13f;
    /** Shakes closer together than this count once. */
    private static final long MIN_INTERVAL_MS = 500;

    private final Activity activity;
    private Listener listener;
    private float threshold = DEFAULT_THRESHOLD;
    private long lastShakeTime;

    public ShakeHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts listening. The message's sensitivity, when present and positive, is the acceleration
     * beyond gravity (m/s²) that counts as a shake. False when the device has no accelerometer.
     */
    public synchronized boolean startShakeDetection(StartShakeDetectionMessage message, Listener listener) {
        SensorManager sensorManager = sensorManager();
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return false;
        }
        if (this.listener != null) {
            sensorManager.unregisterListener(this);
        }
        Integer sensitivity = message == null ? null : message.getSensitivity();
        threshold = sensitivity != null && sensitivity > 0 ? sensitivity : DEFAULT_THRESHOLD;
        this.listener = listener;
        return sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public boolean start(StartShakeDetectionMessage message, Listener listener) {
        return startShakeDetection(message, listener);
    }

    /** Stops listening; false when detection was not running. */
    public synchronized boolean stopShakeDetection() {
        if (listener == null) {
            return false;
        }
        SensorManager sensorManager = sensorManager();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        listener = null;
        return true;
    }

    public boolean stop() {
        return stopShakeDetection();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        if (acceleration < threshold) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        Listener current;
        synchronized (this) {
            if (now - lastShakeTime < MIN_INTERVAL_MS) {
                return;
            }
            lastShakeTime = now;
            current = listener;
        }
        if (current != null) {
            current.shakeDetected();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private SensorManager sensorManager() {
        return (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }
}
