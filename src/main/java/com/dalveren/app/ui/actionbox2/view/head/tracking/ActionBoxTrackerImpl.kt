/*
 * Times how long the action box head stays visible and logs clicks, impressions and stay time
 * through ActionBoxLogger with an injected PageTracker. resume() sets the resumed flag and stamps
 * a start time. pause() clears the flag and reports the stay. A stay is logged only when timing
 * was started and lasted more than one second, and it lists the category ids whose views are
 * shown.
 */
package com.dalveren.app.ui.actionbox2.view.head.tracking

import android.content.Context
import com.dalveren.app.tracking.actionbox.ActionBoxLogger
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.home.HomeComponent
import com.dalveren.app.util.ComponentProvider

class ActionBoxTrackerImpl(
    val context: Context,
    val actionCategoryViewMap: Map<Int, FolderItemView>
) : ActionBoxTracking {

    lateinit var bitTrackerV3 : PageTracker

    /**
     * Injection needs the context to be a ComponentProvider whose component is a HomeComponent;
     * any other context fails the cast and throws. bitTrackerV3 is lateinit, so it must be
     * injected before any tracking call.
     */
    init {
        (context as ComponentProvider<*>).component.let {
            (it as HomeComponent).injectBuyerHeaderTracking(this)
        }
    }

    /**
     * -1 means no timing is in progress, which fails the startTime > 0 check.
     */
    var startTime = -1L
    var isResumed = false

    override fun startTiming() {
        // While paused this does nothing, so startTime stays -1 and the next report logs nothing.
        if (isResumed) {
            markStartTime()
        }
    }

    override fun trackClick(position: Int) {
        ActionBoxLogger.trackClick(bitTrackerV3, position)
    }

    override fun trackExpose(position: Int) {
        ActionBoxLogger.trackImpression(bitTrackerV3, position)
    }

    override fun reportStayTime() {
        reportStayDuration()
    }

    override fun pause() {
        isResumed = false
        reportStayTime()
    }

    override fun resume() {
        isResumed = true
        startTiming()
    }

    fun getShownCategoryIds(): List<Int> =
        actionCategoryViewMap.filter {
            it.value.isShown()
        }.keys.toList()

    fun markStartTime() {
        startTime = System.currentTimeMillis()
    }

    fun reportStayDuration() {
        // Only reported when the timing was started and lasted longer than one second
        if (startTime > 0 && System.currentTimeMillis() - startTime > 1000) {
            ActionBoxLogger.trackStayTime(bitTrackerV3, getShownCategoryIds())
        }
        // The reset always runs, so a second report without a new start logs nothing. For example,
        // a start at 10000 and a pause at 10800 gives 800 ms, which logs nothing but still resets.
        startTime = -1
    }


}
