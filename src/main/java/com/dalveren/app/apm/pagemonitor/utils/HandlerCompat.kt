/*
 * Builds a Handler on the given looper. The handler is asynchronous when async is requested and
 * the API level permits it, so its messages are not held back by sync barriers.
 */
package com.dalveren.app.apm.pagemonitor.utils

import android.os.Build
import android.os.Handler
import android.os.Looper

internal object HandlerCompat {

    fun createHandler(looper: Looper, async: Boolean): Handler {
        // If async is false or the API is below 16, the result is a plain synchronous handler.
        if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler.createAsync(looper)
            } else {
                // Below API 28 the hidden (Looper, Callback, boolean) constructor is reached by
                // reflection. If that constructor does not exist, a synchronous handler is used
                // instead.
                try {
                    val constructor =
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
        return Handler(looper)
    }
}
