package com.dalveren.app.util;

import android.content.pm.PackageManager;
import android.os.Build;

import com.dalveren.app.application.ShopeeApplication;

/**
 * Huawei devices that use Huawei Mobile Services (HMS) in place of Google's.
 */
public final class HuaweiUtil {

    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private HuaweiUtil() {
    }

    /** A Huawei or Honor device with HMS Core installed. */
    public static boolean isHuaweiDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (!"huawei".equalsIgnoreCase(manufacturer) && !"honor".equalsIgnoreCase(manufacturer)) {
            return false;
        }
        try {
            ShopeeApplication.get().getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The HMS push token. The HMS push SDK is not part of this build, so there is none: the empty
     * token is registered as "no token".
     */
    public static String getHuaweiId() {
        return "";
    }
}
