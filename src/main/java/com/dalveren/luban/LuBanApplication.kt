/*
 * Captures SystemClock.uptimeMillis once, when the class is initialized, and exposes that value to
 * Java callers through a static getter.
 */
package com.dalveren.luban

import android.app.Application
import android.os.SystemClock

import androidx.annotation.Keep

@Keep
abstract class LuBanApplication : Application() {
    companion object {

        private val classLoadedTime: Long = SystemClock.uptimeMillis()

        @JvmStatic
        fun getClassLoadedTime(): Long {
            return classLoadedTime
        }
    }
}
