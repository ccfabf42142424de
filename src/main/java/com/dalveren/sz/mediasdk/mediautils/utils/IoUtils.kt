/*
 * Stream helpers: close a stream or file handle without letting a failure on close escape.
 */
package com.dalveren.sz.mediasdk.mediautils.utils

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import java.io.Closeable
import java.io.IOException

object IoUtils {
    private const val TAG = "IoUtils"

    /** Null is ignored; an IOException from close is only logged. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Logger.error(TAG, "close failed", e)
        }
    }
}
