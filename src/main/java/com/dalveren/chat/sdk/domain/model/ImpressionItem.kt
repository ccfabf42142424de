package com.dalveren.chat.sdk.domain.model

import com.dalveren.sdk.modules.chat.TrackingEvent

/** A chat list row that reports an impression: its event, or null when it tracks nothing. */
interface ImpressionItem {
    val trackingEvent: TrackingEvent?
}
