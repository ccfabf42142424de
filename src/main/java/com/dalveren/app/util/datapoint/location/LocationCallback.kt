package com.dalveren.app.util.datapoint.location

import loan.data_point.LocationInfo

/**
 * Receives the location read by LocationSyncManager, on the main thread.
 */
interface LocationCallback {
    fun onLocationResult(data: LocationInfo)
}
