package com.dalveren.cronet.tag

/**
 * Request tag (OkHttp Request.tag(CronetTag::class.java)) carrying what the app's call layer knows
 * of a request before it reaches the Cronet interceptor: its ids, when and behind how many tasks
 * OkHttp queued it, the HttpDNS addresses filtered out, and extra values for the metrics report.
 */
class CronetTag {
    var sourceID: String = ""
    var requestID: String = ""
    var cronetComponentStatus: String = ""
    var cronetReason: String = ""
    var httpdnsFilterIps: List<String>? = null

    /** Wall-clock time (ms) OkHttp queued the call. */
    var okhttpQueueStartTime: Long = 0

    /** SystemClock uptime (ms) OkHttp queued the call. */
    var okhttpQueueStartUptime: Long = 0

    var numberOfPendingTasks: Long = 0
    var numberOfHostPendingTasks: Long = 0
    var numberOfStartedTasksDuringPending: Long = 0
    val extInfo: HashMap<Any, Any> = HashMap()
}
