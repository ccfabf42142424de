package com.dalveren.shopeetracker.duration

import android.content.Context
import com.dalveren.shopeetracker.ShopeeTracker

/**
 * Page stay durations kept between sessions (key -> start time); entries older than a week are
 * legacy and removed on launch.
 */
object DurationManager {
    private const val SP_NAME = "shopee_tracker_duration"
    private const val MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000

    private fun prefs() = ShopeeTracker.getInstance().context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun deleteLegacyDuration(currentTime: Long) {
        val prefs = prefs()
        val editor = prefs.edit()
        for ((key, value) in prefs.all) {
            if (value !is Long || currentTime - value > MAX_AGE_MS) {
                editor.remove(key)
            }
        }
        editor.apply()
    }
}
