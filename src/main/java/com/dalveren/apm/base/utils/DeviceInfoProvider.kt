package com.dalveren.apm.base.utils

import android.content.Context
import android.os.Build

/** One line naming the device and its system, e.g. "Google Pixel 7, Android 14 (API 34)". */
internal object DeviceInfoProvider {
    fun getDeviceInfo(@Suppress("UNUSED_PARAMETER") context: Context): String =
        "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
}
