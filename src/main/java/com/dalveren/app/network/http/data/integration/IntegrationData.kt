/*
 * Gson model that wraps the integration_links array; the list is nullable when the key is absent.
 */
package com.dalveren.app.network.http.data.integration

import com.google.gson.annotations.SerializedName

data class IntegrationData(
    @SerializedName("integration_links")
    val integrationLinks: List<IntegrationItem>?
)
