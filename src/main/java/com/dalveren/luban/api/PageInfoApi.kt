/*
 * Exposes page-tracking data as a kept facade. Every member forwards to PageTracker.getInstance(),
 * except mainProcessSessionId, which reads SessionManager. The class holds no state, so each
 * property re-queries on every access and callers always see the tracker's current values.
 */
package com.dalveren.luban.api

import android.app.Activity
import androidx.annotation.Keep
import com.dalveren.luban.common.session.SessionManager
import com.dalveren.luban.common.utils.page.PageTracker

@Keep
class PageInfoApi : BaseApi<Any>() {

    @Keep
    fun getPageId(activity: Activity?) = PageTracker.getInstance().getPageId(activity)

    @Keep
    fun resetCurPageId(newPageId: String, direct: Int, reset: Boolean) = PageTracker.getInstance().updatePageId(newPageId, direct, reset)

    @Keep
    fun resetCurPageId(newPageId: String, activity: Activity) = PageTracker.getInstance().resetCurPageId(newPageId, activity)

    @get:Keep
    val visitedPage: Pair<String, String>?
        get() = PageTracker.getInstance().getVisitedPage()

    @get:Keep
    val pageId: String?
        get() = PageTracker.getInstance().getPageId()

    @get:Keep
    val fromPage: String?
        get() = PageTracker.getInstance().getFromPage()

    @get:Keep
    val toPage: String?
        get() = PageTracker.getInstance().getToPage()

    @get:Keep
    val UIStack: String?
        get() = PageTracker.getInstance().getUIStack()

    @get:Keep
    val UIStackDetailInfo: String?
        get() = PageTracker.getInstance().getUIStackDetailInfo()

    @get:Keep
    val recentPageTraces: String?
        get() = PageTracker.getInstance().getRecentPageTraces()

    @get:Keep
    val mainProcessSessionId: String?
        get() = SessionManager.getMainProcessSessionId()

    @Keep
    fun isFilterPage(activity: Activity) = PageTracker.getInstance().isFilterPage(activity)

    @Keep
    fun isActivityTransparent(activity: Activity) = PageTracker.getInstance().isActivityTransparent(activity)

    /**
     * Always throws, because this facade has no backing module and is used only through its own
     * members.
     */
    override fun api(): Any = throw RuntimeException("Not yet implemented")
}
