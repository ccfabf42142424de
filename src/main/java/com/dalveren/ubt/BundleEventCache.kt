/*
 * Holds one pending Bundle of extra fields and copies it into view and auto_view events. The first
 * view after setDataBundle takes it and sets viewRecorded. A later auto_view takes it again and
 * clears the cache. Any exception while merging also clears it.
 */
package com.dalveren.ubt

import android.os.Bundle
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.Logger
import com.dalveren.ubt.model.TrackingEvent

object BundleEventCache {
    private var dataBundle: Bundle = Bundle()
    var viewRecorded = false

    /**
     * Bundle values overwrite event data on duplicate keys; for example, data {a:1} plus bundle
     * {a:2, b:3} gives {a:2, b:3}.
     */
    private fun mergeBundleData(event: TrackingEvent) {
        val dataMap = event.data?.toMutableMap() ?: mutableMapOf()
        dataBundle.keySet().forEach { key ->
            dataMap[key] = GsonUtils.gson.toJsonTree(dataBundle[key])
        }

        event.data = dataMap.toMap()
    }

    fun handleEvent(event: TrackingEvent) {
        try {
            if (dataBundle.isEmpty) {
                return
            }

            when (event.operation) {
                "view" -> flushView(event)
                "auto_view" -> flushAutoView(event)
            }
        } catch (e: Exception) {
            Logger.error(e)
            clearBundle()
        }
    }

    private fun flushAutoView(event: TrackingEvent) {
        // Merges only after a view has already taken the bundle.
        if (!viewRecorded) return

        mergeBundleData(event)
        clearBundle()
    }

    private fun flushView(event: TrackingEvent) {
        if (viewRecorded) return

        mergeBundleData(event)
        viewRecorded = true
    }

    fun setDataBundle(bundle: Bundle) {
        clearBundle()
        dataBundle = bundle
    }

    fun clearBundle() {
        dataBundle = Bundle()
        viewRecorded = false
    }
}
