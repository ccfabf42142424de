/*
 * Gson model for an address lookup reply, holding a version string and nullable address data.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

private const val TAG = "GeoAddressResponse"

data class GeoAddressResponse(
    val version: String?,
    @SerializedName("data")
    val data: Address?
)
