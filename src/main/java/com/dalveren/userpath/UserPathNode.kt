/*
 * Identifies a tracking event as a path node. Equality and hashCode use page name, section, target
 * type and a hash of the event data without "view_common". The random nodeId is excluded, so
 * repeated events with the same fields compare equal, which is how UserPathManager recognises a
 * return to an earlier view.
 */
package com.dalveren.userpath

import com.dalveren.ubt.model.PreSource
import com.dalveren.ubt.model.TrackingEvent
import java.util.LinkedHashMap
import java.util.UUID

internal class UserPathNode(event: TrackingEvent) {

    var pageName: String = event.pageType

    var action: String = event.pageSection

    var source: String = event.targetType

    var paramsHash: Int

    /**
     * Unique per instance (a UUID followed by the current time) and deliberately left out of
     * equality.
     */
    var nodeId: String = UUID.randomUUID().toString() + System.currentTimeMillis().toString()

    var preSource: PreSource? = null

    var reported: Boolean = false

    init {
        // Null data counts as an empty map, and "view_common" is removed from a copy so it never
        // affects identity.
        val params = event.data?.toMutableMap() ?: LinkedHashMap()
        params.remove("view_common")
        paramsHash = params.hashCode()
    }

    fun toPreSource(): PreSource {
        return PreSource(nodeId, pageName, action, source)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserPathNode

        if (pageName != other.pageName) return false
        if (action != other.action) return false
        if (source != other.source) return false
        if (paramsHash != other.paramsHash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageName.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + paramsHash
        return result
    }
}
