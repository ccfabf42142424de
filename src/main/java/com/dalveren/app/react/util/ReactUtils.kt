/*
 * Two small React helpers: one checks whether an activity's React host carries a given tag, the
 * other tests the shape of a scoped module path.
 */
package com.dalveren.app.react.util

import android.app.Activity
import com.dalveren.app.react.flow.ReactUtil

fun isMatchingReactTag(reactTag: Int, activity: Activity?): Boolean {
    val shopeeReactHost = ReactUtil.getShopeeReactHost(activity)
    // False when the activity is null or no host is found for it; otherwise the host tag must
    // equal the given tag exactly.
    return activity != null && shopeeReactHost != null && shopeeReactHost.reactTag == reactTag
}

fun String?.isValidPath(): Boolean {
    return this?.let {
        // A path with the scoped prefix must split into exactly three parts: "@shopee-rn/a/b"
        // passes and "@shopee-rn/a" fails. Null and unprefixed paths always pass.
        !(it.startsWith("@shopee-rn/") && it.split("/").size != 3)
    } ?: true
}
