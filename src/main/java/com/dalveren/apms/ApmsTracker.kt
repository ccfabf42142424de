package com.dalveren.apms

/**
 * APMS reports: encoded protobuf messages sent in batches to the tracker's "/apms" endpoint.
 */
interface ApmsTracker {
    /** Queues one encoded message. */
    fun log(message: ByteArray)
}
