/*
 * Which activities the host reports as scrolling (setScrolling); the JS frame monitor counts a
 * frame as scrolling while the activity it measures scrolls.
 */
package com.dalveren.luban.common.fps

import android.app.Activity
import java.util.concurrent.ConcurrentHashMap

object FpsTracker {

    private val scrolling = ConcurrentHashMap.newKeySet<Int>()

    fun setScrolling(activity: Activity, status: Boolean) {
        if (status) scrolling.add(activity.hashCode()) else scrolling.remove(activity.hashCode())
    }

    fun isScrolling(activity: Activity): Boolean = scrolling.contains(activity.hashCode())
}
