package com.ixtefen.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import com.ixtefen.android.appkit.tools.ContextHolder

/**
 * Location access through android.location.LocationManager: the newest last known fix of the
 * enabled providers, whether location is switched on, and one-shot fixes through [LSLocationPool].
 * Callers hold the location permission before asking.
 */
class LocationService private constructor() {

    fun isLocationEnabled(): Boolean {
        val lm = locationManager() ?: return false
        return LocationManagerCompat.isLocationEnabled(lm)
    }

    /** Newest last known fix among the enabled providers, or null when none has one. */
    @SuppressLint("MissingPermission")
    fun lastKnownLocation(): Location? {
        val lm = locationManager() ?: return null
        var best: Location? = null
        for (provider in lm.getProviders(true)) {
            val loc = lm.getLastKnownLocation(provider) ?: continue
            if (best == null || loc.time > best.time) {
                best = loc
            }
        }
        return best
    }

    fun getLastLocation(): Location? = lastKnownLocation()

    /** Listener of one [LSLocationPool.requestLocation] request. */
    interface RequestListener {
        fun onError(errorCode: Int)
        fun onGetNiceLocation(location: Location)
    }

    /**
     * One-shot fix requests. Error codes: 4097 GPS and network off, 4099 network off in
     * network-only mode, 4100 no fix within the timeout, 4102 no location permission.
     */
    class LSLocationPool private constructor() {
        private val handler = Handler(Looper.getMainLooper())
        private var networkOnly = false
        private var allowCached = false
        private var lastFix: Location? = null
        private var listener: RequestListener? = null
        private var updates: LocationListener? = null
        private val timeout = Runnable {
            val l = listener ?: return@Runnable
            stop()
            l.onError(4100)
        }

        /** When true only the network provider is asked. */
        fun setNetworkOnly(networkOnly: Boolean) {
            this.networkOnly = networkOnly
        }

        /** When true a last known fix younger than 30 minutes is delivered at once. */
        fun setAllowCached(allowCached: Boolean) {
            this.allowCached = allowCached
        }

        /** Requests one fix for [callback]; a new request replaces one still running. */
        @SuppressLint("MissingPermission")
        fun requestLocation(callback: RequestListener) {
            stop()
            val lm = locationManager()
            if (lm == null) {
                callback.onError(4100)
                return
            }
            val networkOn = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val gpsOn = !networkOnly && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!networkOn && !gpsOn) {
                callback.onError(if (networkOnly) 4099 else 4097)
                return
            }
            if (allowCached) {
                val cached = LocationService.getInstance().lastKnownLocation()
                if (cached != null && System.currentTimeMillis() - cached.time <= 1800000L) {
                    lastFix = cached
                    callback.onGetNiceLocation(cached)
                    return
                }
            }
            val l = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    if (listener !== callback) return
                    lastFix = location
                    stop()
                    callback.onGetNiceLocation(location)
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }
            listener = callback
            updates = l
            try {
                if (networkOn) {
                    lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, l, Looper.getMainLooper())
                }
                if (gpsOn) {
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, l, Looper.getMainLooper())
                }
            } catch (e: SecurityException) {
                stop()
                callback.onError(4102)
                return
            }
            handler.postDelayed(timeout, 6000L)
        }

        /** The last fix this pool delivered, else the newest last known fix. */
        fun getLastLocation(): Location? = lastFix ?: LocationService.getInstance().lastKnownLocation()

        private fun stop() {
            handler.removeCallbacks(timeout)
            updates?.let { locationManager()?.removeUpdates(it) }
            updates = null
            listener = null
        }

        companion object {
            private val pool by lazy { LSLocationPool() }

            @JvmStatic
            fun getInstance(): LSLocationPool = pool
        }
    }

    companion object {
        private val service by lazy { LocationService() }

        @JvmStatic
        fun getInstance(): LocationService = service

        private fun locationManager(): LocationManager? =
            ContextHolder.context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }
}
