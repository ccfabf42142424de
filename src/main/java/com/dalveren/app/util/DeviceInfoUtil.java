package com.dalveren.app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dalveren.app.application.ShopeeApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Facts about the device and the installed app, for requests and performance attributes.
 */
public final class DeviceInfoUtil {

    private static final DeviceInfoUtil INSTANCE = new DeviceInfoUtil();

    private DeviceInfoUtil() {
    }

    public static DeviceInfoUtil getInstance() {
        return INSTANCE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /** "Manufacturer Model". */
    public String getDeviceName() {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? model : manufacturer + " " + model;
    }

    /** Device name, Android version and API level in one line. */
    public String getDeviceInfo() {
        return getDeviceName() + "; Android " + Build.VERSION.RELEASE + "; API " + Build.VERSION.SDK_INT;
    }

    public String getAppVersion() {
        Context context = ShopeeApplication.get();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String buildId() {
        return Build.ID;
    }

    public static boolean is64BitSupported() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public static boolean isXiaomiDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getCpuArch() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static int getCpuCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Highest clock of core 0: "<1.5GHz", "1.5-2GHz", "2-2.5GHz", ">=2.5GHz" or "unknown". */
    public static String getCpuFreqCategory() {
        long khz;
        try (BufferedReader reader = new BufferedReader(
                new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            khz = Long.parseLong(reader.readLine().trim());
        } catch (IOException | RuntimeException e) {
            return "unknown";
        }
        if (khz < 1_500_000) {
            return "<1.5GHz";
        } else if (khz < 2_000_000) {
            return "1.5-2GHz";
        } else if (khz < 2_500_000) {
            return "2-2.5GHz";
        }
        return ">=2.5GHz";
    }

    /** Total RAM: "<2GB", "2-4GB", "4-6GB", "6-8GB" or ">=8GB". */
    public static String getRamCategory() {
        ActivityManager activityManager =
                (ActivityManager) ShopeeApplication.get().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        double gb = memoryInfo.totalMem / (1024.0 * 1024 * 1024);
        if (gb < 2) {
            return "<2GB";
        } else if (gb < 4) {
            return "2-4GB";
        } else if (gb < 6) {
            return "4-6GB";
        } else if (gb < 8) {
            return "6-8GB";
        }
        return ">=8GB";
    }

    /** Screen width in dp: "<360dp", "360-410dp", "411-599dp" or ">=600dp". */
    public static String getScreenWidthCategory() {
        DisplayMetrics metrics = ShopeeApplication.get().getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        if (widthDp < 360) {
            return "<360dp";
        } else if (widthDp < 411) {
            return "360-410dp";
        } else if (widthDp < 600) {
            return "411-599dp";
        }
        return ">=600dp";
    }

    /** The app's heap limit, in MB. */
    public static String maxMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return String.valueOf(activityManager.getMemoryClass());
    }
}
