/*
 * Holds location request options parsed from JSON; the hint is null when absent.
 */
package com.dalveren.addon.location.proto

import com.google.gson.annotations.SerializedName

data class GetLocationRequest(
    @SerializedName("noLocationServiceHint")
    val noLocationServiceHint: Boolean? = null
)
