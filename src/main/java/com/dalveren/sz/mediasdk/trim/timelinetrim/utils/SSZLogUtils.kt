/*
 * Logging of the trim timeline: printAndDie logs an error that must not be ignored and rethrows
 * it, so it stops the app where it happened.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.utils

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger

object SSZLogUtils {
    private const val TAG = "SSZTimeline"

    fun printAndDie(throwable: Throwable) {
        Logger.error(TAG, "timeline message failed", throwable)
        throw RuntimeException(throwable)
    }
}
