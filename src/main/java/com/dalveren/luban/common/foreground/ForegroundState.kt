/*
 * Whether the app's process is in the foreground, read from the system's importance of this
 * process when asked for.
 */
package com.dalveren.luban.common.foreground

import android.app.ActivityManager

object ForegroundState {

    val isForeground: Boolean
        get() = runCatching {
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }.getOrDefault(false)
}
