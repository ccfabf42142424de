package com.dalveren.app.util.device;

import android.os.Build;

import java.util.Locale;

/**
 * Device facts for notification logs.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** The vendor ROM family, from the manufacturer: "miui", "emui", "coloros", ... or "android". */
    public static String getRomType() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        switch (manufacturer) {
            case "xiaomi":
            case "redmi":
                return "miui";
            case "huawei":
            case "honor":
                return "emui";
            case "oppo":
            case "realme":
                return "coloros";
            case "vivo":
                return "funtouchos";
            case "samsung":
                return "oneui";
            case "oneplus":
                return "oxygenos";
            default:
                return "android";
        }
    }
}
