/*
 * getEmptyJsonArray returns the shared NavigationJson empty-array constant regardless of the
 * activity passed in.
 */
package com.dalveren.app.util

import android.app.Activity
import android.content.Intent
import com.dalveren.navigator.NavigationJson

object JsonArrayHelper {

    @JvmStatic
    fun getEmptyJsonArray(currentActivity: Activity): String {
        return NavigationJson.EMPTY_JSON_ARRAY
    }

    @JvmStatic
    fun addTimeExtra(reportData: Intent, timeElapse: Long) {
    }

    @JvmStatic
    fun resetState() {
    }

    @JvmStatic
    fun warmUp() {
    }

    @JvmStatic
    fun releaseResources() {
    }
}
