/*
 * Loads the bytehook native library that the SDK's native monitors (io, fast JS stack, touch
 * events) hook through, once per process. loadBHook gives 0 once the library is loaded and -1
 * when loading failed (a later call tries again); load is the same without the status.
 */
package com.dalveren.luban.base.bhook

import android.content.Context
import com.dalveren.luban.base.basic.BasicInitializer
import com.dalveren.luban.base.logger.LLog

object BHookHelper {

    private const val TAG = "BHookHelper"
    private const val SO_NAME = "bytehook"

    @Volatile
    private var loaded = false

    @Synchronized
    fun loadBHook(context: Context?, debuggable: Boolean): Int {
        if (loaded) {
            return 0
        }
        return try {
            BasicInitializer.loadLibrary(context, SO_NAME)
            loaded = true
            if (debuggable) {
                LLog.d(TAG, "bytehook loaded")
            }
            0
        } catch (t: Throwable) {
            LLog.e(TAG, t, "load bytehook failed")
            -1
        }
    }

    fun load(context: Context?, debuggable: Boolean) {
        loadBHook(context, debuggable)
    }
}
