/*
 * A portal event of one event type, as the custom module creates it.
 */
package com.dalveren.luban.module.custom.data

import com.dalveren.luban.api.custom.PortalEvent

class PortalEventData private constructor(val eventType: Int) : PortalEvent {

    companion object {
        fun create(id: Int): PortalEventData = PortalEventData(id)
    }
}
