/*
 * Supplies the last known device location plus a cached list of addresses for it. requestLocation
 * checks permission and asks the fused location client for its last location. On success it may
 * refetch addresses from the geo API. Each path ends in a single deliverResult call, built from
 * the shared lastLocation and addresses. The fetch is asynchronous and deliverResult runs right
 * after enqueue, so at that moment addresses has just been cleared and fills only when the
 * response arrives. A failed fetch restores the previous location, so the next request tries
 * again.
 */
package com.dalveren.app.ui.home.native_home.service

import android.location.Location
import com.google.android.gms.location.LocationServices
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.http.api.GeoApi
import com.dalveren.app.network.http.data.GeoAddressResponse
import com.dalveren.app.ui.home.native_home.service.data.LocationInfo
import com.dalveren.app.ui.permissions.LocationPermissionHelper
import com.dalveren.okretrofit.ApiResponse
import com.dalveren.okretrofit.Call
import com.dalveren.okretrofit.Callback

object LocationAddressFetcher {

    /**
     * Shared across calls and filled from the API callback, this holds the addresses that belong
     * to lastLocation.
     */
    private val addresses = mutableListOf<String>()
    private val geoApi: GeoApi = ShopeeApplication.get().component.geoApi()
    /**
     * In meters, as returned by Location.distanceTo. A move of 5 km or less reuses the cached
     * data.
     */
    private const val MIN_DISTANCE_FOR_UPDATE = 5000f

    // A reference to the last known location for debouncing.
    private var lastLocation: Location? = null

    fun requestLocation(callback: DataCallback) {
        val context = ShopeeApplication.get()
        if (!LocationPermissionHelper.hasLocationAccess(context)) {
            deliverResult(callback) // Deliver cached result if no permission
            return
        }

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(ShopeeApplication.get())
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                onLocationReceived(callback, location)
            }
            .addOnFailureListener { e ->
                onLocationFailed(callback, e)
            }
    }

    private fun deliverResult(callback: DataCallback) {
        callback.onResult(LocationInfo(lastLocation, addresses))
    }

    /**
     * The exception is dropped, and the caller gets the cached state.
     */
    private fun onLocationFailed(callback: DataCallback, e: Exception) {
        deliverResult(callback)
    }

    private fun onLocationReceived(callback: DataCallback, location: Location?) {
        if (location == null) {
            deliverResult(callback)
            return
        }

        // Debouncing logic: if location hasn't changed significantly, skip the address fetch.
        val last = lastLocation
        // Example: a new fix 3000 m from the last one gives 3000 <= 5000, so cached data is
        // delivered and no request is sent. At 6000 m, a fetch starts.
        if (last != null && location.distanceTo(last) <= MIN_DISTANCE_FOR_UPDATE) {
            deliverResult(callback)
            return
        }

        // The previous location is kept for rollback. lastLocation changes before the request, so
        // a second call made meanwhile is debounced against the new fix.
        val previousLocation = lastLocation
        lastLocation = location

        // Fetch new address from API
        addresses.clear()
        geoApi.getAddressByGeo(location.latitude.toFloat(), location.longitude.toFloat())
            .enqueue(object : Callback<GeoAddressResponse> {
                override fun onResponse(call: Call<GeoAddressResponse>, r: ApiResponse<GeoAddressResponse>?) {
                    val result = r?.body()

                    val addressResult = result?.data?.address
                    if (addressResult != null) {
                        addresses.addAll(addressResult)
                    } else {
                        // A response without an address list is handled like a failure and rolled
                        // back, so a later call fetches again.
                        lastLocation = previousLocation
                    }
                }

                // In case of error it revert to previous location
                override fun onFailure(
                    call: Call<GeoAddressResponse>,
                    t: Throwable
                ) {
                    lastLocation = previousLocation
                }
            })

        deliverResult(callback)
    }
}
