/*
 * Asks Play services whether the device's location settings meet a high-accuracy request, then
 * hands the outcome back to LocationProvider. When the settings are met, it fetches with forceShow
 * true. A failure that can be resolved launches the system resolution dialog, whose result reaches
 * LocationProvider.onActivityResult with request code 332. Any other failure, or a failure to
 * launch that dialog, opens LocationProvider's prompt dialog.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.getlocation

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

internal class SettingsResolver(private val locationProvider: LocationProvider) {
    fun checkLocationSettings(activity: Activity){
        val availability = GoogleApiAvailability.getInstance()
        // This fetch uses the default forceShow of false, so a later location error can still lead
        // to the prompt unless alwaysPrompt is set.
        if (availability.isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
            // Play services not available → request the location directly
            locationProvider.requestLocation(activity)
            return
        }

        val builder = LocationSettingsRequest.Builder()
        val request = LocationRequest()
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        builder.addLocationRequest(request)

        val client = LocationServices.getSettingsClient(activity)
        // The task completes asynchronously, and only one of the two listeners below runs for it.
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener(
            object : OnSuccessListener<LocationSettingsResponse> {
                override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
                    // Location settings already satisfied; no further prompt needed.
                    locationProvider.requestLocation(activity, true)
                }
            },
        )

        task.addOnFailureListener(
            object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    // Only a ResolvableApiException can be fixed in place by the system dialog.
                    if (e is ResolvableApiException) {
                        try {
                            // Location settings need to be resolved; the result arrives with request code 332
                            locationProvider.prompt.onPermissionGranted(activity)

                            e.startResolutionForResult(
                                activity,
                                332,
                            )
                        } catch (sendEx: Exception) {
                            // Resolution failed to start → show the location prompt dialog
                            locationProvider.promptLocationSettings(activity)
                            // Returning here skips recordPrompt, because showPrompt records its
                            // own prompt.
                            return
                        }
                        // Starts the 60-second cooldown once the resolution is launched, so a
                        // non-forced request within that time skips the settings check.
                        // recordPrompt skips this when forceRequest is true.
                        locationProvider.prompt.recordPrompt(locationProvider.forceRequest)
                    } else {
                        // Non-resolvable failure → show the location prompt dialog
                        locationProvider.promptLocationSettings(activity)
                    }
                }
            },
        )
    }
}
