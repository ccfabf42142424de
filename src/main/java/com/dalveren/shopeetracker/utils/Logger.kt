package com.dalveren.shopeetracker.utils

import android.util.Log
import com.dalveren.shopeetracker.ShopeeTracker

/**
 * Error reporting of the tracker SDK: to logcat and to the app's tracker handler.
 */
object Logger {
    private const val TAG = "ShopeeTracker"

    @JvmStatic
    fun error(throwable: Throwable?) {
        if (throwable == null) return
        Log.e(TAG, "tracker error", throwable)
        if (ShopeeTracker.isInitialized()) {
            try {
                ShopeeTracker.getInstance().handler?.handle(throwable)
            } catch (ignored: Throwable) {
            }
        }
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(TAG, "$tag: $message")
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }
}
