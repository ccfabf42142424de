/*
 * Counts a list row as an impression once it has stayed visible for at least one second, and
 * reports the queued impressions when the observed lifecycle stops. ON_START stamps a start time
 * for each visible row, keyed by the provider's impression id. Flushing a row checks the elapsed
 * time and queues its data with a location and the extra fields. ON_STOP flushes the visible rows,
 * reports a copy of the queue, then clears the queue and all stamps; without an item provider
 * nothing is stamped or flushed.
 */
package com.dalveren.app.tracking.impression

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.tracking.trackingv3.model.Info

open class RecyclerViewImpressionObserver(
    private val recyclerView: RecyclerView,
    private val trackingReporter: PageTracker?,
    private val infoBuilder: Info.InfoBuilder?,
) : LifecycleObserver {

    /**
     * Pending impressions which have not been reported.
     */
    private val pendingImpressions = mutableListOf<JsonObject>()

    /**
     * Time at which each visible item started being shown, keyed by tracking impression id.
     */
    private val impressionTimes = hashMapOf<String, Long>()

    /**
     * Additional item info. This will be add to every item's track data.
     */
    private var additionalItemInfo: JsonObject? = null

    /**
     * Position offset of impression tracking's location field.
     */
    private var positionOffset: Int = 0

    /**
     * Impression item provider which could provide tracking data of impression.
     */
    private var itemProvider: ((position: Int) -> TrackingImpressionItem?)? = null

    /**
     * Whether the observed lifecycle has started. If observer hasn't started yet,
     * it will not record impression time.
     */
    private var started = false

    /**
     * Location is position minus offset: position 5 with offset 2 gives 3, while positions below
     * the offset are dropped. Extra fields are added after location, so a "location" key among
     * them overrides the computed value.
     */
    private fun addImpression(item: TrackingImpressionItem, position: Int) {
        val location = position - positionOffset
        if (location < 0) {
            return
        }

        val data = item.trackingImpressionData
        data.addProperty("location", location)
        additionalItemInfo?.let {
            for (entry in it.entrySet()) {
                data.add(entry.key, entry.value)
            }
        }
        pendingImpressions.add(data)
    }

    /**
     * Sends nothing unless both the page tracker and the info builder were supplied.
     */
    open fun reportImpressions(trackingImpressions: List<JsonObject>) {
        if (trackingReporter == null || infoBuilder == null) {
            return
        }
        trackingReporter.trackImpressions(infoBuilder, trackingImpressions)
    }

    /**
     * Ignored outside the ON_START to ON_STOP span; stamping the same id again restarts its
     * one-second window.
     */
    fun recordImpressionTime(position: Int) {
        if (!started) {
            return
        }

        val item = itemProvider?.invoke(position) ?: return
        impressionTimes[item.trackingImpressionId] = System.currentTimeMillis()
    }

    fun setAdditionalItemInfo(info: JsonObject?) {
        additionalItemInfo = info
    }

    fun setPositionOffset(offset: Int) {
        positionOffset = offset
    }

    fun setItemProvider(provider: ((position: Int) -> TrackingImpressionItem?)?) {
        itemProvider = provider
    }

    fun recordVisibleImpressionTimes() {
        // Other layout managers are ignored. With no visible rows both positions are NO_POSITION
        // (-1), so the loop still runs once with -1.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()

        for (position in firstPosition..lastPosition) {
            recordImpressionTime(position)
        }
    }

    fun flushVisibleImpressions() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()

        for (position in firstPosition..lastPosition) {
            flushImpression(position)
        }
    }

    /**
     * An unstamped row takes the current time as its start, lasts about 0 ms and is skipped. A row
     * stamped at 10,000 ms and flushed at 10,800 gives 800 and is dropped; flushed at 11,200 it
     * gives 1,200 and is queued. The stamp is removed either way.
     */
    fun flushImpression(position: Int) {
        val item = itemProvider?.invoke(position) ?: return

        val currentTime = System.currentTimeMillis()
        val startTime = impressionTimes[item.trackingImpressionId] ?: System.currentTimeMillis()

        if (currentTime - startTime >= 1000) {
            addImpression(item, position)
        }

        impressionTimes.remove(item.trackingImpressionId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        started = true
        recordVisibleImpressionTimes()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        started = false
        flushVisibleImpressions()
        // Copied because the queue is cleared on the next line.
        reportImpressions(pendingImpressions.toCollection(ArrayList()))
        pendingImpressions.clear()
        impressionTimes.clear()
    }
}
