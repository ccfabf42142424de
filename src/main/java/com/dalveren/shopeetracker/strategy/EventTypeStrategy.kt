/*
 * Holds the send settings for one event type, with a backoff: each failed send halves the batch
 * size, down to 1, and doubles the interval, up to 600. A success restores the values captured
 * when the object was built.
 */
package com.dalveren.shopeetracker.strategy

class EventTypeStrategy(
    var enable: Boolean = true,
    var threshold: Int = 20,
    var interval: Int = 10,
    var sendCount: Int = 100,
    var maxDataSize: Int = 1024 * 1024,//single send event count max size, 1MB
    var shouldUpload: Boolean = true,
    var singleMaxDataSize: Int = 1024 * 200,//single event max data size, 200KB
) {
    var currentCount: Int = 0
    var lastSendTime: Long = 0
    /**
     * These are snapshots taken at construction, so later writes to interval or sendCount never
     * change what successHandle restores.
     */
    var defaultInterval: Int = interval
    var defaultSendCount: Int = sendCount
    private val minSendCount: Int = 1
    private val maxInterval = 600

    fun failHandle() {
        //divide by 2
        sendCount = Math.max(minSendCount, sendCount / 2)
        //multiply by 2
        interval = Math.min(maxInterval, Math.max(interval * 2, 1))
    }

    fun successHandle() {
        sendCount = defaultSendCount
        interval = defaultInterval
    }
}
