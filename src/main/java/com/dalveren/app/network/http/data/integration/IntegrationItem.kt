/*
 * One integration link entry. Every parameter has a default, so Gson builds it through the no-arg
 * constructor and missing keys stay 0 or empty.
 */
package com.dalveren.app.network.http.data.integration

import com.google.gson.annotations.SerializedName

data class IntegrationItem(
    @SerializedName("third_party_type")
    val thirdPartyType: Int = 0,
    @SerializedName("third_party_identity")
    val thirdPartyIdentity: String = "",
    @SerializedName("status")
    val status: Int = 0
)
