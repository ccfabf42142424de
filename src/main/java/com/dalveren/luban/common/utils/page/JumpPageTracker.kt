/*
 * Remembers, per activity, where a page jump really came from (refer: icon, notification,
 * deeplink or empty, plus the link): once for the page that jumps away and once for the page
 * that is opened. Activities are held weakly.
 */
package com.dalveren.luban.common.utils.page

import android.app.Activity
import java.util.WeakHashMap

object JumpPageTracker {

    private val jumpingFrom = WeakHashMap<Activity, Pair<String, String>>()
    private val targetFrom = WeakHashMap<Activity, Pair<String, String>>()

    @Synchronized
    fun setJumpingPageRealFrom(activity: Activity, refer: String, link: String) {
        jumpingFrom[activity] = refer to link
    }

    @Synchronized
    fun setTargetPageRealFrom(activity: Activity, refer: String, url: String) {
        targetFrom[activity] = refer to url
    }
}
