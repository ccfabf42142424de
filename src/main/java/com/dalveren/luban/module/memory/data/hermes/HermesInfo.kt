/*
 * Holds Hermes memory readings for one page: an event type with a default value, a page id, and
 * name-to-value maps recorded at entry and exit. Both maps stay null until they are set.
 */
package com.dalveren.luban.module.memory.data.hermes

import com.dalveren.luban.common.model.ReportInfo

data class HermesInfo(
    val eventType: Int = 9084
) : ReportInfo {
    var pageId: String = ""
    var entryActivityMemory: Map<String, Long>? = null
    var exitActivityMemory: Map<String, Long>? = null

    /**
     * Places each field on its own line so the value stays readable in logs.
     */
    override fun toString(): String {
        return "\n HermesInfo(eventType=$eventType,\n pageId=$pageId,\n entryActivityMemory=$entryActivityMemory,\n exitActivityMemory=$exitActivityMemory)"
    }

    override fun taskName(): String {
        return "HERMES_MEMORY"
    }
}
