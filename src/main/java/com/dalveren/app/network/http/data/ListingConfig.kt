/*
 * Gson model for listing settings sent as key, type and value triples.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

private const val TAG = "ListingConfig"

data class ListingConfig (
    @SerializedName("attrs")
    val listingAttrs: List<ListingAttribute>
) {
    /**
     * Every value stays a string here, and value_type only names how attr_value should be read.
     */
    data class ListingAttribute (
        @SerializedName("attr_key")
        val key: String,
        @SerializedName("value_type")
        val type: String,
        @SerializedName("attr_value")
        val value: String
    )
}
