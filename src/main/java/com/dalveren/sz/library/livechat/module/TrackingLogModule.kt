/*
 * Forwards SDK tracking events to the tracker's user-action loggers, and picks the V3 or V2 action
 * from the event's class or from its type field.
 */
package com.dalveren.sz.library.livechat.module

import com.dalveren.sdk.modules.app.tracker.ShopeeTrackerModule
import com.dalveren.shopeetracker.bimodel.TrackingEvent
import com.dalveren.shopeetracker.model.TrackingEventV3
import com.dalveren.shopeetracker.model.UserActionV2
import com.dalveren.shopeetracker.model.UserActionV3
import com.dalveren.shopeetracker.utils.GsonUtils

class TrackingLogModule : ShopeeTrackerModule {
    override fun logEvent(event: Any?) {
        // TrackingEventV3 is matched first; null and events of any other class are dropped without
        // logging.
        when (event) {
            is TrackingEventV3 -> UserActionV3.create(event).log()
            is TrackingEvent -> UserActionV2.create(event).log()
            is String -> UserActionV2.create(event).log()
        }
    }

    override fun logTrackingEvent(event: com.dalveren.sdk.modules.app.tracker.TrackingEvent?) {
        event?.run {
            // The event is serialized to JSON for logging; a type other than "v3" or "v2" logs
            // nothing.
            if (type == "v3") {
                UserActionV3.create(GsonUtils.toJson(event, false)).log()
            }
            if (type == "v2") {
                UserActionV2.create(GsonUtils.toJson(event, false)).log()
            }
        }
    }
}
