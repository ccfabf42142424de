/*
 * Takes the main thread's current stack, paired with the thread's name.
 */
package com.dalveren.luban.module.looper.business.utils

import android.os.Looper

object StackTraceDumper {

    fun dump(): Pair<String, Array<StackTraceElement>> {
        val thread = Looper.getMainLooper().thread
        return thread.name to thread.stackTrace
    }
}
