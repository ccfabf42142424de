package com.dalveren.apm.base.utils

import java.io.Closeable

object IoUtils2 {

    /** Closes quietly; null is ignored. */
    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
