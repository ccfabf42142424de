package com.dalveren.libdeviceinfo.device

import android.os.Build

/**
 * Android Security Patch Level on Build obtained from code as string, similar to Build.SECURITY_PATCH
 *
 * Depending on the Android SDK Api level from Build, it reads one property or another. In addition,
 * if it is less than android 6 and has no property, it would return an empty string.
 */
class SecurityPatch {
    /**
     * Evaluated on every read, never cached.
     */
    val securityPatch: String
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Build.VERSION.SECURITY_PATCH
            } else {
                // Build.VERSION.SECURITY_PATCH exists only from API 23, so older devices fall back
                // to this property and report an empty string when it is absent.
                runCatching {
                    Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java)
                        .invoke(null, "ro.build.version.security_patch") as? String
                }.getOrNull() ?: ""
            }
}
