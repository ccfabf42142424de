/*
 * Shows a web page inside a home tab, waiting to build the page until the tab is reset or a
 * one-second polling chain ends. The constructor starts the polling, onReset builds and shows the
 * page, and onDeselect hides it. The viewInflated guard makes sure the layout is added at most
 * once. If binding fails, an error-and-retry view is added instead. All lookups of the page view
 * go through findCachedView.
 */
package com.dalveren.app.ui.home.web

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dalveren.app.LayoutIds
import com.dalveren.app.ViewIds
import com.dalveren.app.WebPageWrapView
import com.dalveren.app.data.viewmodel.WebPageModel
import com.dalveren.app.tracking.autotrack.PageAutoTrackConfig
import com.dalveren.app.ui.base.BaseTrackedCell
import com.dalveren.app.ui.home.error.ErrorRetryViewInflater
import com.dalveren.app.ui.setting.debugEntrance.DebugEntranceHelper
import com.dalveren.autotracker.interfaces.AutoTrackHost
import com.dalveren.log.LogUtil

class WebTabView(
    context: Context,
    private val tabId: String,
    private val url: String
) : BaseTrackedCell(context), AutoTrackHost {
    /**
     * Stores only views that were found, so a failed lookup is tried again on the next call.
     */
    var viewCache: MutableMap<Int, View?> = LinkedHashMap()
    private var autoTrackConfig: PageAutoTrackConfig? = null

    private var viewInflated = false
    private var attemptCount = 0
    private val logTag = "WebTabView"
    private val maxAttempts = 30

    init {
        scheduleInflate()
    }

    override fun onDeselect() {
        super.onDeselect()
        if (viewInflated) {
            (findCachedView(ViewIds.webPageView) as WebPageWrapView?)?.onHideView()
        }
    }

    override fun onReset() {
        super.onReset()
        // The page is built before onShowView is called, so the first reset reaches a real view;
        // later resets only show it again. The context must be an Activity for the cast below.
        inflateView()
        if (viewInflated) {
            (findCachedView(ViewIds.webPageView) as WebPageWrapView?)?.onShowView()
        }

        DebugEntranceHelper.INSTANCE.setupWebPage(context as Activity, url)
    }

    fun inflateView() {
        if (viewInflated) {
            return
        }

        // This is set before the try block, so a failed build is never repeated and the error view
        // stays in place.
        viewInflated = true

        try {
            inflate(context, LayoutIds.webTabView, this)
            (findCachedView(ViewIds.webPageView) as WebPageWrapView).setTag(ViewIds.tabIdTag, tabId)
            (findCachedView(ViewIds.webPageView) as WebPageWrapView).bindModel(WebPageModel(url))
            (findCachedView(ViewIds.webPageView) as WebPageWrapView).setShowActionBar(false)
        } catch (e: Exception) {
            LogUtil.logException(logTag, e)

            val view = ErrorRetryViewInflater.build(context)
            view.setTag(ViewIds.tabIdTag, tabId)
            addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        autoTrackConfig = PageAutoTrackConfig(url)
    }

    // Retries once a second; after maxAttempts the view is inflated right away.
    fun scheduleInflate() {
        if (!viewInflated) {
            // Calls made with attemptCount 0 through 29 each post another call, so the 31st call,
            // about 30 seconds after construction, builds the view. An earlier onReset ends the
            // chain through viewInflated.
            if (attemptCount >= maxAttempts) {
                inflateView()
            } else {
                postDelayed({
                    scheduleInflate()
                }, 1000)
            }

            attemptCount++
        }
    }

    override fun provideAutoTrackConfig(): PageAutoTrackConfig? = autoTrackConfig

    fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
}
