/*
 * Follows the pages the user moves through. Every created activity is a page; its id comes from
 * the activity's PageTracking info, or else its class name, and a caller may replace it with
 * updatePageId. Each resumed page that is not filtered (a transparent activity is filtered: it
 * only overlays the page below) becomes the current page, and the one before it the from page.
 * The UI stack lists the live pages, oldest first; the recent traces keep the last
 * MAX_TRACES page changes. startTracking registers it for the application's activity callbacks
 * once; LuBanMulSDK starts it when the SDK attaches.
 */
package com.dalveren.luban.common.utils.page

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dalveren.luban.common.model.UpdateTypeFlags
import com.dalveren.luban.common.observer.ObserverRegistry
import com.dalveren.luban.common.utils.context.ContextState
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class PageTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /** The page shown now and the page shown before it ("" when none). */
    class CurrentPage(val pageId: String, val fromPageId: String)

    /** The page shown now, its URL and the activity showing it. */
    class Page(val pageId: String, val pageUrl: String, val activityRef: WeakReference<Activity>?)

    private class PageRecord(val activityHash: Int, val activityName: String, var pageId: String, val transparent: Boolean)

    private val pages = LinkedList<PageRecord>()
    private val traces = LinkedList<String>()
    private var fromPage: String = ""
    private var toPage: String = ""

    private fun defaultPageId(activity: Activity): String =
        (activity as? PageTracking)?.pageTrackingInfo?.pageId ?: activity.javaClass.simpleName

    private fun record(hash: Int): PageRecord? = pages.lastOrNull { it.activityHash == hash }

    fun getPageName(activity: Activity): String = activity.javaClass.name

    fun isActivityTransparent(activity: Activity): Boolean {
        (activity as? PageTracking)?.pageTrackingInfo?.let { return it.isTransparent }
        val attrs = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        return try {
            attrs.getBoolean(0, false)
        } finally {
            attrs.recycle()
        }
    }

    fun isFilterPage(activity: Activity): Boolean = isActivityTransparent(activity)

    @Synchronized
    fun getPageId(activity: Activity?): String? {
        activity ?: return null
        return record(activity.hashCode())?.pageId ?: defaultPageId(activity)
    }

    @Synchronized
    fun getPageId(): String = toPage

    @Synchronized
    fun getFromPage(): String = fromPage

    @Synchronized
    fun getToPage(): String = toPage

    /** The last page change as (from page, to page), or null before the first page. */
    @Synchronized
    fun getVisitedPage(): Pair<String, String>? = if (toPage.isEmpty()) null else fromPage to toPage

    @Synchronized
    fun getUIStack(): String = pages.joinToString(">") { it.pageId }

    @Synchronized
    fun getUIStackDetailInfo(): String = pages.joinToString(">") { "${it.pageId}(${it.activityName})" }

    @Synchronized
    fun getRecentPageTraces(): String = traces.joinToString(",")

    /**
     * Gives the page of the activity with the given hash code a new id. When it is the current
     * page, the current page id changes with it; reset then keeps the from page, otherwise the
     * old id becomes the from page.
     */
    @Synchronized
    fun updatePageId(newPageId: String, activityHash: Int, reset: Boolean) {
        val page = record(activityHash) ?: return
        val oldId = page.pageId
        page.pageId = newPageId
        if (toPage == oldId && pages.lastOrNull { !it.transparent } === page) {
            if (!reset) fromPage = oldId
            changeTo(newPageId)
        }
    }

    fun resetCurPageId(newPageId: String, activity: Activity) = updatePageId(newPageId, activity.hashCode(), true)

    private fun changeTo(pageId: String) {
        toPage = pageId
        ObserverRegistry.notify(UpdateTypeFlags.Flags.page)
        traces.add("${System.currentTimeMillis()}:$pageId")
        while (traces.size > MAX_TRACES) traces.removeFirst()
    }

    @Synchronized
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (record(activity.hashCode()) == null) {
            pages.add(PageRecord(activity.hashCode(), activity.javaClass.name, defaultPageId(activity), isFilterPage(activity)))
        }
    }

    @Synchronized
    override fun onActivityResumed(activity: Activity) {
        if (isFilterPage(activity)) return
        val page = record(activity.hashCode()) ?: PageRecord(activity.hashCode(), activity.javaClass.name, defaultPageId(activity), false).also { pages.add(it) }
        if (page.pageId == toPage) return
        fromPage = toPage
        changeTo(page.pageId)
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        pages.removeAll { it.activityHash == activity.hashCode() }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    companion object {
        private const val MAX_TRACES = 10

        private val instance = PageTracker()
        private val started = AtomicBoolean(false)

        @JvmStatic
        fun getInstance(): PageTracker = instance

        /** Registers for the application's activity callbacks; later calls do nothing. */
        @JvmStatic
        fun startTracking() {
            val app = ContextState.application ?: return
            if (started.compareAndSet(false, true)) {
                app.registerActivityLifecycleCallbacks(instance)
            }
        }

        /** The current page with its URL (the top activity's intent data, "" when none) and that activity. */
        @JvmStatic
        fun current(): Page {
            val activityRef = ActivityStack.getTopActivityRef()
            val pageUrl = activityRef?.get()?.intent?.dataString ?: ""
            return Page(getCurrentPage().pageId, pageUrl, activityRef)
        }

        @JvmStatic
        fun getCurrentPage(): CurrentPage = synchronized(instance) {
            CurrentPage(instance.toPage, instance.fromPage)
        }
    }
}
