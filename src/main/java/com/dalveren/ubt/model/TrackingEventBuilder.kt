package com.dalveren.ubt.model

/**
 * The fields of a TrackingEvent that the caller chooses; TrackingEvent fills the rest.
 */
class TrackingEventBuilder {
    var operation: String = ""
    var pageType: String = ""
    var pageSection: String = ""
    var targetType: String = ""
    var data: Map<String, Any>? = null
    var autoViewId: String? = null
    var domain: String? = null
    var userAgent: String? = null
    var usageId: Int? = null
    var platformImplementation: String? = null
    var civId: String? = null
    var lastCivId: String? = null
}
