package cn.zenbedex.android.core.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device readings the profile suppliers call. create() keeps the application context that the
 * readings without a context argument use; before it, those give "". A value the system refuses
 * (no permission, not supported) gives "".
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public final class CallTargets {

    private static volatile Context appContext;

    private CallTargets() {
    }

    public static CallTargets create(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new CallTargets();
    }

    public static Map<String, Object> activityInfo(Context context, ActivityManager activityManager) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("memory_class", activityManager.getMemoryClass());
        info.put("large_memory_class", activityManager.getLargeMemoryClass());
        info.put("low_ram", activityManager.isLowRamDevice());
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        info.put("process_count", processes == null ? 0 : processes.size());
        info.put("package", context.getPackageName());
        return info;
    }

    public static Map<String, Object> buildInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("brand", Build.BRAND);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("device", Build.DEVICE);
        info.put("product", Build.PRODUCT);
        info.put("hardware", Build.HARDWARE);
        info.put("fingerprint", Build.FINGERPRINT);
        info.put("release", Build.VERSION.RELEASE);
        info.put("sdk_int", Build.VERSION.SDK_INT);
        return info;
    }

    public static Map<String, Object> displayInfo() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("width", metrics.widthPixels);
        info.put("height", metrics.heightPixels);
        info.put("density", metrics.density);
        info.put("dpi", metrics.densityDpi);
        return info;
    }

    public static String getAndroidId() {
        Context context = appContext;
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei() {
        TelephonyManager telephony = telephony();
        if (telephony == null) {
            return "";
        }
        try {
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony.getImei() : telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getSimSerial() {
        TelephonyManager telephony = telephony();
        if (telephony == null) {
            return "";
        }
        try {
            String serial = telephony.getSimSerialNumber();
            return serial == null ? "" : serial;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getSerialNumber() {
        try {
            String serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
            return serial == null ? "" : serial;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The id this device keeps across installs, as DeviceIdHolder holds it. */
    public static String getUdid() {
        String id = DeviceIdHolder.getInstance().getFullId();
        return id == null ? "" : id;
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return "";
        }
        WifiInfo info = wifi.getConnectionInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    public static String getWifiMac() {
        Context context = appContext;
        return context == null ? "" : getMacAddress(context);
    }

    /** Total memory in kB, from the first line of /proc/meminfo. */
    public static long memoryInfo() throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line = reader.readLine();
            if (line == null) {
                return -1;
            }
            String digits = line.replaceAll("[^0-9]", "");
            return digits.isEmpty() ? -1 : Long.parseLong(digits);
        }
    }

    public static Map<String, Object> runtimeInfo() {
        Runtime runtime = Runtime.getRuntime();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("processors", runtime.availableProcessors());
        info.put("max_memory", runtime.maxMemory());
        info.put("total_memory", runtime.totalMemory());
        info.put("free_memory", runtime.freeMemory());
        return info;
    }

    public static Map<String, Object> sensorInfo(Context context, SensorManager sensorManager, WindowManager windowManager) {
        Map<String, Object> info = new LinkedHashMap<>();
        List<String> sensors = new ArrayList<>();
        if (sensorManager != null) {
            for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
                sensors.add(sensor.getName());
            }
        }
        info.put("sensors", sensors);
        if (windowManager != null) {
            info.put("rotation", windowManager.getDefaultDisplay().getRotation());
        }
        return info;
    }

    public static Map<String, Object> wifiInfo(Context context, WifiManager wifiManager) {
        Map<String, Object> info = new LinkedHashMap<>();
        WifiInfo wifi = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (wifi != null) {
            info.put("ssid", wifi.getSSID());
            info.put("bssid", wifi.getBSSID());
            info.put("rssi", wifi.getRssi());
            info.put("link_speed", wifi.getLinkSpeed());
            info.put("ip", wifi.getIpAddress());
        }
        return info;
    }

    private static TelephonyManager telephony() {
        Context context = appContext;
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
