/*
 * Gathers a snapshot of device, app and session values into a string-keyed map and turns it into
 * JSON. collect() first sets up two shared singletons: it gives ReceiverState the application
 * context and a new ScanResultReceiver, and picks a sensor on HardwareProfile and registers its
 * listener. It then loads AppInfo and fills the map with a RemoteIdentityManager label, the build
 * fingerprint, app version and package data, a signature value, the reporter token and the elapsed
 * time. toJson() reads that same map, so it only has content after collect(); running collect()
 * again overwrites the same keys in place.
 */
package com.dalveren.security.fingerprint.storage;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.dalveren.security.fingerprint.StringDecoder;
import com.dalveren.security.fingerprint.device.AppInfo;
import com.dalveren.security.fingerprint.device.HardwareProfile;
import com.dalveren.security.fingerprint.device.ReceiverState;
import com.dalveren.security.fingerprint.device.RemoteIdentityManager;
import com.dalveren.security.fingerprint.device.ScanResultReceiver;
import com.dalveren.security.fingerprint.uuvuuuwu;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DeviceInfoCollector {
    /**
     * Holds the application context rather than the one passed in, so the collector does not keep
     * a shorter-lived context such as an Activity alive.
     */
    private Context appContext;
    /**
     * Written by collect() and read by toJson(); one map per instance, reused across calls.
     */
    private Map<String, Object> info = new HashMap<>();

    public DeviceInfoCollector(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public final Map<String, Object> collect() {
        // Start time for the elapsed value stored last, e.g. start 1000 and end 1037 give 37.
        long current = System.currentTimeMillis();
        ReceiverState state = ReceiverState.getInstance();
        Context context = this.appContext;
        // Without a context the shared receiver state is left as it was, not cleared.
        if (context != null) {
            state.context = context;
            state.receiver = new ScanResultReceiver(state);
        }
        HardwareProfile profile = HardwareProfile.getInstance();
        Context context2 = this.appContext;
        if (context2 != null) {
            try {
                profile.sensorManager = (SensorManager) context2.getSystemService(StringDecoder.decode("051319041804", "vvwwwvwvv"));
                // -1 is Sensor.TYPE_ALL, so every sensor is scanned; the last match wins, and a
                // match at index 0 of the upper-cased type string is not accepted.
                for (Sensor sensor : profile.sensorManager.getSensorList(-1)) {
                    // getStringType() exists only from API 20, hence the SDK guard.
                    if (Build.VERSION.SDK_INT > 19) {
                        int position = sensor.getStringType().toUpperCase().indexOf(StringDecoder.decode("22323B25", "vwvuwuvvu"));
                        if (position > 0) {
                            profile.sensor = sensor;
                        }
                    }
                }
                Sensor sensor;
                SensorEventListener listener;
                // Registration needs a listener already held by the profile; collect() never
                // supplies one, so without it nothing is registered. Rate 1 is SENSOR_DELAY_GAME.
                if (profile.sensor != null && profile.sensorListener != null) {
                    sensor = profile.sensor;
                    listener = profile.sensorListener;
                    profile.sensorManager.registerListener(listener, sensor, 1);
                }
            } catch (Exception e) {
                // Any failure in the sensor block drops the manager so the profile does not keep a
                // half-set-up one.
                if (profile.sensorManager != null) {
                    profile.sensorManager = null;
                }
                new StringBuilder(StringDecoder.decode("0513101F0503130522121B071304160202041225121805180457130F151206021E19194C57", "wvwvvwvwv")).append(e.toString());
            }
        }
        // Must run before the versionCode, versionName and packageName reads below, which take
        // their values from this load.
        AppInfo.getInstance().load(this.appContext);
        Map<String, Object> map = this.info;
        String label = StringDecoder.decode("1700", "vuuvwuvvv");
        RemoteIdentityManager.getInstance();
        map.put(label, RemoteIdentityManager.getLabel());
        this.info.put(StringDecoder.decode("170E", "vwvwvuvvw"), Build.FINGERPRINT);
        // A fixed value, the same on every device.
        this.info.put(StringDecoder.decode("120C", "vuvwuuwvw"), StringDecoder.decode("4658455845", "wvuvuwwwu"));
        // Stored as a String, while the elapsed time below is stored as a Long.
        this.info.put(StringDecoder.decode("1513", "wvwwvvuvv"), String.valueOf(AppInfo.getInstance().versionCode));
        this.info.put(StringDecoder.decode("1512", "wvwwvuvvw"), AppInfo.getInstance().versionName);
        this.info.put(StringDecoder.decode("1714", "uwvuuvvuw"), AppInfo.getInstance().packageName);
        String signature;
        try {
            // The native value is read only while the reporter's pending flag is set; otherwise
            // the same key gets fixed text. Any Throwable, including native link errors, is
            // reported as SIGNATURE_ERROR and its message, possibly null, is stored instead.
            if (FingerprintReporter.getInstance().pending) {
                // Read from the native library
                signature = uuvuuuwu.vuvuuwuu(this.appContext);
                new StringBuilder(StringDecoder.decode("1916021E03132705190704561B101810031E4D57", "wwvwuvwwv")).append(signature.length())
                        .append(StringDecoder.decode("5A57151A19021318034C57", "vwvuwvvvw")).append(signature);
                this.info.put(StringDecoder.decode("100F", "vuvvuvuwv"), signature);
            } else {
                StringDecoder.decode("1B14031C031226041905064D55111E0517141910571B14031F001355170E55161B1903125516181B131E11", "uuwuuwvvv");
                this.info.put(StringDecoder.decode("100F", "vuvvuvuwv"), StringDecoder.decode("121F0616151B13571917021C011257140E57151A1A021357151819101F12", "vvuwwwvww"));
            }
        } catch (Throwable th) {
            ReportManager.appendReport(this.appContext, ErrorCode.SIGNATURE_ERROR, th.toString());
            this.info.put(StringDecoder.decode("100F", "vuvvuvuwv"), th.getMessage());
        }
        // The token may be null; HashMap keeps the entry, but JSONObject.put drops null values, so
        // the key is then missing from the JSON.
        this.info.put(StringDecoder.decode("1313", "wuvuuvwuu"), FingerprintReporter.getInstance().token);
        signature = StringDecoder.decode("151A1800115714191B101F10550312054C55", "vvwuuwwvu");
        new StringBuilder(signature).append(FingerprintReporter.getInstance().token);
        long timeCost = System.currentTimeMillis() - current;
        this.info.put(StringDecoder.decode("160F", "uuuwvuwvu"), timeCost);
        return this.info;
    }

    /**
     * Builds a new JSONObject on each call. An entry that put rejects, such as a NaN or infinite
     * double, is reported as JSON_PUT_ERROR and skipped while the rest are kept; an empty map
     * gives "{}".
     */
    public final String toJson() {
        JSONObject jObj = new JSONObject();
        for (Map.Entry<String, Object> entry : this.info.entrySet()) {
            try {
                jObj.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                ReportManager.appendReport(this.appContext, ErrorCode.JSON_PUT_ERROR, e.toString());
            }
        }
        new StringBuilder(StringDecoder.decode("101B033C1813194F56", "uuuuvuvuv")).append(jObj.toString());
        return jObj.toString();
    }
}
