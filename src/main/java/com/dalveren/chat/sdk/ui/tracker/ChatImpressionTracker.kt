/*
 * Counts list items that stay on screen for at least one second while the lifecycle owner is
 * started, and sends them in batches when it stops. Adapter attach callbacks stamp a start time
 * into pendingViews, keyed by adapter position. Detach callbacks, and onStop for rows still
 * visible, compare the elapsed time and turn long-enough entries into position-tagged tracking
 * events. onStart seeds rows already on screen, and onStop copies the collected events, clears
 * them and posts them grouped to the analytics sink on an IO coroutine.
 */
package com.dalveren.chat.sdk.ui.tracker

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtefen.android.appkit.logging.AppLogger
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.domain.model.ImpressionItem
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.RecyclerTypeAdapter
import com.dalveren.chat.sdk.ui.util.ChatErrorReporter
import com.dalveren.sdk.modules.chat.TrackingEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ChatImpressionTracker(
    private val lifecycleOwner: LifecycleOwner,
    private val recyclerView: RecyclerView,
    private val rvAdapter: RecyclerTypeAdapter<*>,
    private val pageType: String
) : DefaultLifecycleObserver, RecyclerTypeAdapter.ViewHolderAttachListener {

    /**
     * Maps adapter position to the item and the wall-clock time it was recorded; recording the
     * same position again overwrites the earlier time.
     */
    private val pendingViews by lazy { hashMapOf<Int, Pair<ImpressionItem, Long>>() }
    /**
     * Holds events from flushes until onStop hands a copy to logTrackData and clears the list.
     */
    private val impressions = mutableListOf<TrackingEvent>()
    private var isStarted = false

    // Minimum time an item has to stay visible to count as an impression
    private val dwellTimeMs = 1000L
    /**
     * SupervisorJob keeps one failed send from cancelling later launches, and the handler logs any
     * such failure.
     */
    private val scope = CoroutineScope(
        SupervisorJob() +
            Dispatchers.IO +
            CoroutineExceptionHandler { _, error ->
                ChatErrorReporter.logError(error)
            }
    )

    /**
     * Registration failures are reported rather than thrown, so construction always completes even
     * if tracking stays inactive.
     */
    init {
        try {
            lifecycleOwner.lifecycle.addObserver(this)
            rvAdapter.setAttachListener(this)
        } catch (throwable: Throwable) {
            AppLogger.logException(throwable)
            ChatErrorReporter.report(throwable)
        }
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        try {
            flushItem(holder.adapterPosition)
        } catch (throwable: Throwable) {
            AppLogger.logException(throwable)
            ChatErrorReporter.report(throwable)
        }
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        try {
            recordPending(holder.adapterPosition)
        } catch (throwable: Throwable) {
            AppLogger.logException(throwable)
            ChatErrorReporter.report(throwable)
        }
    }

    /**
     * Writes the list position into the event's own data as "location". A negative position adds
     * nothing, and so does an item without a trackingEvent.
     */
    fun addImpression(impressionItem: ImpressionItem, pos: Int) {
        if (pos < 0) return

        val tracking = impressionItem.trackingEvent
        if (tracking != null) {
            tracking.data.addProperty(
                "location",
                pos
            )
            impressions.add(tracking)
        }
    }

    /**
     * The safe cast turns non-impression items into null, so only ImpressionItem rows get a start
     * time, and only while started. Exceptions from getItem are logged and dropped.
     */
    private fun recordPending(pos: Int) {
        try {
            val item = rvAdapter.getItem(pos) as? ImpressionItem
            if (!isStarted || item == null) return

            pendingViews[pos] = item to System.currentTimeMillis()
        } catch (e: Exception) {
            ChatErrorReporter.logError(e)
        }
    }

    /**
     * When the list is empty, both positions are -1, so this runs once with -1; layout managers
     * that are not linear skip seeding entirely.
     */
    private fun recordVisibleItems() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            for (p in firstVisibleItemPosition..lastVisibleItemPosition) {
                recordPending(p)
            }
        }
    }

    /**
     * Example: recorded at 5000 ms and flushed at 5800 ms gives 800 < 1000, so nothing is counted;
     * flushed at 6200 ms, it counts. The entry is removed either way, so it cannot be counted
     * twice.
     */
    private fun flushItem(pos: Int) {
        try {
            val previous = pendingViews[pos]
            if (
                previous != null &&
                System.currentTimeMillis() - previous.second >= dwellTimeMs
            ) {
                addImpression(
                    previous.first,
                    pos
                )
            }
            pendingViews.remove(pos)
        } catch (e: Exception) {
            ChatErrorReporter.logError(e)
        }
    }

    /**
     * Lets rows that never detach before onStop still count; their entries are removed here, and
     * onStart records them afresh.
     */
    private fun flushVisibleItems() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            for (p in firstVisibleItemPosition..lastVisibleItemPosition) {
                flushItem(p)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        try {
            isStarted = true
            recordVisibleItems()
        } catch (throwable: Throwable) {
            AppLogger.logException(throwable)
            ChatErrorReporter.report(throwable)
        }
    }

    /**
     * isStarted is cleared first so no new entries appear, and visible rows are flushed before
     * sending so they are included. toList copies the events because the launch runs later, after
     * clear.
     */
    override fun onStop(owner: LifecycleOwner) {
        try {
            isStarted = false
            flushVisibleItems()
            logTrackData(impressions.toList())
            impressions.clear()
        } catch (throwable: Throwable) {
            AppLogger.logException(throwable)
            ChatErrorReporter.report(throwable)
        }
    }

    /**
     * Events sharing an action and module go out in one call. For example, (click,a), (click,a),
     * (view,b) makes two calls. A null action or module becomes an empty string, and nothing is
     * sent if analyticsSink is null.
     */
    private fun logTrackData(list: List<TrackingEvent>) {
        scope.launch {
            list.groupBy { it.action to it.module }.forEach { entry ->
                ChatSdk.analyticsSink?.trackImpressions(
                    pageType = pageType,
                    action = entry.key.first.orEmpty(),
                    module = entry.key.second.orEmpty(),
                    events = entry.value.map {
                        it.data
                    }
                )
            }
        }
    }
}
