package com.dalveren.tob.acc.utils

import android.content.pm.ApplicationInfo
import com.dalveren.tob.acc.AppServices

object EnvUtils {
    /** A debuggable build of the host app runs against a non-production environment. */
    @JvmStatic
    fun isNonProductionEnv(): Boolean =
        AppServices.application().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
