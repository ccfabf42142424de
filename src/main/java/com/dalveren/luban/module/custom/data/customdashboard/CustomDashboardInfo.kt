/*
 * Mutable holder for one custom dashboard event. Only eventType is fixed at construction; numbers
 * default to zero, strings to empty, and collections to empty, so unset fields still map to
 * defined values.
 */
package com.dalveren.luban.module.custom.data.customdashboard

class CustomDashboardInfo(val eventType: Int) {
    var statusCode: Int = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var referType: Int = 0
    var linkMetric: Int = 0

    var eventName: String = ""
    var traceId: String = ""
    var spanType: String = ""
    var spanId: String = ""
    var parentSpanType: String = ""
    var parentSpanId: String = ""
    var statusMsg: String = ""
    var productLine: String = ""
    var layer: String = ""
    var module: String = ""

    var customTags: Map<String, String> = emptyMap()

    var customLogs: List<Any> = emptyList()

    var spanLinks: List<Any> = emptyList()
}
