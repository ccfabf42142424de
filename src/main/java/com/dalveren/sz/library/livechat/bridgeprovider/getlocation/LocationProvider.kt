/*
 * Runs one location request at a time: it asks for the foreground location permission, then either
 * fetches a fix from LSLocationPool or first goes through SettingsResolver and the LocationPrompt
 * dialog. The listener and the two flags from the public requestLocation are kept in fields shared
 * by all the callbacks. Each final outcome clears callback, so any later internal retry returns
 * without doing anything. The host must forward activity results for 332 (settings resolution) and
 * 333 (system settings screen) to onActivityResult so the flow can continue. A new public request
 * replaces the stored listener.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.getlocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import com.ixtefen.location.LocationService.LSLocationPool
import com.ixtefen.location.LocationService.RequestListener
import com.dalveren.sz.livechat.addon.location.LocationHandler
import com.dalveren.sz.livechat.addon.location.proto.LocationListener
import com.dalveren.sz.livechat.addon.permission.PermissionRequester
import com.dalveren.sz.livechat.addon.permission.proto.PermissionRequest
import com.dalveren.addon.permissions.proto.PopupTapAction

/**
 * Default implementation of LocationHandler SDK interface.
 *
 * Handles permission request, location checking, and prompting the user via [LocationPrompt].
 * Integrates [SettingsResolver] and the location pool listener logic.
 */
internal class LocationProvider(val prompt: LocationPrompt) : LocationHandler {

    /**
     * Listener of the pending request; it becomes null once a location, error or cancel has been
     * delivered.
     */
    private var callback: LocationListener? = null
    /**
     * When true, shouldShow in requestLocation is always true, so a location error ends in
     * onError(2) instead of a prompt, and the settings check is skipped.
     */
    private var alwaysPrompt: Boolean = false
    /**
     * Passed to LocationPrompt to bypass its cooldown, and read by SettingsResolver when it
     * records a prompt.
     */
    var forceRequest = false
        private set
    private val settingsResolver = SettingsResolver(this)

    override fun requestLocation(
        activity: Activity?,
        permissionRequester: PermissionRequester,
        alwaysPrompt: Boolean,
        forceRequest: Boolean,
        callback: LocationListener,
    ) {
        // Without an activity, nothing is stored and the listener gets -1 at once.
        if (activity == null) {
            callback.onError(-1)
            return
        }
        this.callback = callback
        this.alwaysPrompt = alwaysPrompt
        this.forceRequest = forceRequest

        val permList = listOf("foreground_location")
        val request = PermissionRequest(permList, prompt.getPermissionHint(activity))

        permissionRequester.requestPermissions(activity, request, object : PermissionRequester.PermissionResultCallback {
                override fun onResult(resultEnum: List<Boolean>?, singleResult: List<Int>?, action: PopupTapAction) {
                    handlePermissionResult(resultEnum, activity, callback)
                }
            },
        )
    }

    /**
     * Positive answer from the prompt: opens the system location settings, whose return is handled
     * under 333.
     */
    private fun openLocationSettings(activity: Activity) {
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // 333: system location settings screen
            activity.startActivityForResult(intent, 333)
        } catch (e: Exception) {
            // If the settings screen cannot open, the fetch runs with forceShow set, so a failure
            // ends in an error rather than another prompt.
            requestLocation(activity, true)
        }
    }

    private fun handlePermissionResult(
        resultEnum: List<Boolean>?,
        activity: Activity,
        listener: LocationListener,
    ) {
        // Any granted entry counts as granted; a null list or an all-false list cancels.
        if (resultEnum?.any { it } == true) {
            if (alwaysPrompt) {
                requestLocation(activity)
            } else {
                // While the cooldown is active, the settings check is skipped and a failure is
                // reported as an error without prompting.
                if (prompt.shouldPrompt(forceRequest)) {
                    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Location off leads to the Play services check in SettingsResolver; location
                    // on leads straight to a fetch.
                    if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                        settingsResolver.checkLocationSettings(activity)
                    } else {
                        requestLocation(activity, true)
                    }
                } else {
                    requestLocation(activity, true)
                }
            }
        } else {
            callback = null
            listener.onCancel()
        }
    }

    fun requestLocation(activity: Activity, forceShow: Boolean = false) {
        // Returns silently when no request is pending, for example after an earlier result or
        // cancel.
        val listener = callback ?: return
        val shouldShow = forceShow == true || alwaysPrompt
        LSLocationPool.getInstance().setNetworkOnly(false)
        LSLocationPool.getInstance().setAllowCached(false)
        LSLocationPool.getInstance().requestLocation(object : RequestListener {
            override fun onError(errorCode: Int) {
                val ls = LSLocationPool.getInstance()
                val loc = ls.getLastLocation()
                // A location from getLastLocation() is still delivered even though an error was reported.
                if (loc != null) {
                    callback = null
                    listener.onLocation(loc.latitude, loc.longitude)
                } else if (errorCode == 4097 || errorCode == 4102 || errorCode == 4099 || errorCode == 4100) {
                    if (shouldShow) {
                        callback = null
                        listener.onError(2)
                    } else {
                        promptLocationSettings(activity)
                    }
                } else {
                    callback = null
                    listener.onError(2)
                }
            }

            override fun onGetNiceLocation(location: Location) {
                callback = null
                listener.onLocation(location.latitude, location.longitude)
            }
        })
    }

    fun promptLocationSettings(activity: Activity, isLocationMismatch: Boolean = false) {
        // A negative answer, or a prompt suppressed by the cooldown, reports onError(2) through
        // the field, so nothing is sent if the request has already ended.
        prompt.showPrompt(activity, isLocationMismatch == true, forceRequest, object : LocationCallback {
            override fun onLocationStatus(success: Boolean) {
                if (success) {
                    openLocationSettings(activity)
                } else {
                    callback?.onError(2)
                    callback = null
                }
            }
        })
    }

    /**
     * Called by Activity.onActivityResult when the user returns from the location settings
     * resolution (request code 332) or the system location settings screen (request code 333).
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 332) {
            // Any result other than cancel checks location again. If it is still off, the prompt
            // runs with the mismatch flag; if it is on, or the user cancelled, a forced fetch
            // follows.
            if (resultCode != Activity.RESULT_CANCELED) {
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                    promptLocationSettings(activity, true)
                } else {
                    requestLocation(activity, true)
                }
            } else {
                requestLocation(activity, true)
            }
            // Notifies the prompt only after the follow-up step has been started.
            prompt.onLocationResult(resultCode == Activity.RESULT_OK)
        } else if (requestCode == 333) {
            // The result code is ignored, and a forced fetch is always retried.
            requestLocation(activity, true)
        }
    }
}
