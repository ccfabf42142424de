/*
 * Loads the SDK's native libraries. With a context it goes through ReLinker, which unpacks a
 * library from the APK when the installer did not; without one it falls back to
 * System.loadLibrary. A failure throws, as System.loadLibrary does.
 */
package com.dalveren.luban.base.basic

import android.content.Context
import com.getkeepsafe.relinker.ReLinker

object BasicInitializer {

    @JvmStatic
    fun loadLibrary(context: Context?, name: String) {
        if (context == null) {
            System.loadLibrary(name)
        } else {
            ReLinker.loadLibrary(context, name)
        }
    }

    @JvmStatic
    fun loadLibrary(name: String) = loadLibrary(null, name)
}
