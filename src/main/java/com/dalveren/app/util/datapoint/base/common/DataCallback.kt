package com.dalveren.app.util.datapoint.base.common

/**
 * Told when a data point report has been handed to the tracker, with the report's request id.
 */
interface DataCallback {
    fun onSuccess(requestId: Int)
}
