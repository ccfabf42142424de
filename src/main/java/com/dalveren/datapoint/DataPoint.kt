package com.dalveren.datapoint

/**
 * Data point reports (device data collected by the app), sent to the tracker's "/dp" endpoint.
 */
interface DataPoint {
    /** Queues one report object (serialized to JSON). */
    fun log(data: Any)
}
