/*
 * Holds one Handler on the main looper and tells whether the calling thread runs that looper.
 */
package com.dalveren.sz.library.livechat.utils

import android.os.Handler
import android.os.Looper

object MainThread {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmStatic
    val handler: Handler
        get() = mainHandler
    /**
     * Threads without a looper get false, since myLooper then returns null.
     */
    @JvmStatic
    val isMainThread: Boolean
        get() = Looper.getMainLooper() == Looper.myLooper()
}
