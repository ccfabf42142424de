package com.dalveren.app.tracking.performance

import android.os.Process
import android.os.SystemClock
import com.google.gson.JsonObject
import com.dalveren.log.LogUtil

/**
 * Collects the durations of one app launch under their names: the native steps recorded by
 * ApmHelper and the React Native steps sent by the launch tracker module. When the first page
 * reports its type, the time since the process started is added as "time_consume".
 */
class PerformanceTracker private constructor() {

    @Synchronized
    private fun data(): JsonObject = launchTrackData ?: JsonObject().also { launchTrackData = it }

    @Synchronized
    fun record(name: String, cost: Long) {
        LogUtil.info(TAG, "record: $name=$cost")
        data().addProperty(name, cost)
    }

    @Synchronized
    fun trackDuration(key: String, duration: Long) {
        data().addProperty(key, duration)
    }

    /**
     * Only the first report of a launch counts; later pages keep the first page type and time.
     */
    @Synchronized
    fun reportPageType(pageType: Int) {
        val data = data()
        if (data.has("pageType")) {
            return
        }
        data.addProperty("pageType", pageType)
        data.addProperty("time_consume", SystemClock.uptimeMillis() - Process.getStartUptimeMillis())
    }

    /**
     * Whether this launch started the process (set by the application at creation).
     */
    fun isColdLaunch(): Boolean = FoodPerformanceTracker.isAppColdBoot()

    companion object {
        private const val TAG = "PerformanceTracker"
        private val instance = PerformanceTracker()

        /**
         * The durations of the current launch; null until the first one is recorded.
         */
        @JvmStatic
        var launchTrackData: JsonObject? = null
            private set

        @JvmStatic
        fun getInstance(): PerformanceTracker = instance
    }
}
