/*
 * Resolves an activity to the page it shows: the page id PageTracker knows for it, else its
 * class's simple name.
 */
package com.dalveren.luban.module.launch2.data

import android.app.Activity
import com.dalveren.luban.common.utils.page.PageTracker

object ActivityPageResolver {

    fun resolve(activity: Activity): PageInfo = PageInfo(
        activity.hashCode(),
        PageTracker.getInstance().getPageId(activity) ?: activity.javaClass.simpleName,
        activity.javaClass.name,
    )
}
