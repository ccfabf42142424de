/*
 * BaseResponse subtype that pairs a version string with the listing settings in ListingConfig.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

private const val TAG = "ListingUploadControlResponse"

data class ListingUploadControlResponse(
    @SerializedName("version")
    val version: String,
    @SerializedName("data")
    val data: ListingConfig
) : BaseResponse()
