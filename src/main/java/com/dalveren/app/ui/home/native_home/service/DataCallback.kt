package com.dalveren.app.ui.home.native_home.service

import com.dalveren.app.ui.home.native_home.service.data.LocationInfo

/**
 * Receives the location and address snapshot from LocationAddressFetcher.
 */
interface DataCallback {
    fun onResult(info: LocationInfo)
}
