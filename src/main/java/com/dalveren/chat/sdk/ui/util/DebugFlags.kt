package com.dalveren.chat.sdk.ui.util

import android.content.pm.ApplicationInfo
import com.dalveren.app.application.ShopeeApplication

/** Debug-only chat tools show in debuggable builds of the app. */
object DebugFlags {
    @JvmStatic
    fun isDebugEnabled(): Boolean =
        ShopeeApplication.get().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
